/*
 * Robolectric tests that drive the app's activities through intents. Board selection starts
 * MainActivity with a theme number, the game starts Winner with a "name" extra, and Winner's
 * buttons either return to board selection or just finish. The helpers build an activity from an
 * intent, click a view and return whatever activity it started next.
 */
package com.calralor.snakesladderssingle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * The order matters: index theme-1 holds the button for that theme number.
	 */
	static final int[] BUTTONS={R.id.imageButton1,R.id.imageButton2,R.id.imageButton3};

	static Winner winner(String name)
	{
		return Robolectric.buildActivity(Winner.class,new Intent().putExtra("name",name)).setup().get();
	}

	static String message(String name)
	{
		return ((TextView)winner(name).findViewById(R.id.tvWinner)).getText().toString();
	}

	static MainActivity game(int theme)
	{
		return Robolectric.buildActivity(MainActivity.class,new Intent().putExtra("theme",theme)).setup().get();
	}

	/**
	 * Each click must finish the activity; the result is null when nothing was started, which the
	 * exit check relies on.
	 */
	static Intent click(Activity a,int id)
	{
		a.findViewById(id).performClick();
		assertTrue(a.isFinishing());
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void startsOnQuarterWidthPreviews()
	{
		Intent launch=RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calralor.snakesladderssingle");
		assertEquals(SelectBoard.class.getName(),launch.getComponent().getClassName());
		SelectBoard a=Robolectric.buildActivity(SelectBoard.class,launch).setup().get();
		assertEquals("Snakes and Ladders Single",a.getTitle());
		for(int id:BUTTONS)
		{
			var d=((ImageButton)a.findViewById(id)).getDrawable();
			// A preview is a quarter of the screen width, so a 1080-pixel screen gives 270, and it
			// must be square.
			assertEquals(a.getResources().getDisplayMetrics().widthPixels/4,d.getIntrinsicWidth());
			assertEquals(d.getIntrinsicWidth(),d.getIntrinsicHeight());
		}
	}

	@Test
	public void eachBoardStartsTheGameWithItsTheme()
	{
		for(int theme=1;theme<=3;theme++)
		{
			Intent game=click(Robolectric.setupActivity(SelectBoard.class),BUTTONS[theme-1]);
			assertEquals(MainActivity.class.getName(),game.getComponent().getClassName());
			// The default 0 makes a missing extra fail, since themes run from 1 to 3.
			assertEquals(theme,game.getIntExtra("theme",0));
		}
	}

	@Test
	public void winnerShowsTheName()
	{
		assertEquals("WINNER",winner("Ann").getTitle());
		assertEquals("\nCongratulations\n Ann\n is the winner!",message("Ann"));
		assertEquals("\n\nComputer\n is the winner!",message("Computer"));
		// "EXIT" gets the title text with no winner line.
		assertEquals("\nSnakes and Ladders\n",message("EXIT"));
	}

	@Test
	public void playAgainPicksABoardAndExitCloses()
	{
		assertEquals(SelectBoard.class.getName(),click(winner("Ann"),R.id.bWinPlayAgain).getComponent().getClassName());
		assertNull(click(winner("Ann"),R.id.bWinExit));
	}

	@Test
	public void linksOpenTheirAddresses()
	{
		Intent twitter=click(winner("Ann"),R.id.ibTwitter);
		Intent comment=click(winner("Ann"),R.id.ibComment);
		assertEquals(Intent.ACTION_VIEW,twitter.getAction());
		assertEquals(Intent.ACTION_VIEW,comment.getAction());
		assertEquals("https://twitter.com/@example_games",twitter.getDataString());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.snakesandladders",comment.getDataString());
	}

	@Test
	public void moveClimbsSlidesAndStopsBefore100()
	{
		// move(5,3) lands on 8 with no jump, 6+3 reaches the ladder at 9 and climbs to 31, 15+2
		// hits the snake at 17 and slides to 7, and 97+4 would pass 100, so the token stays at 97.
		assertEquals(8,MainActivity.move(5,3));
		assertEquals(31,MainActivity.move(6,3));
		assertEquals(7,MainActivity.move(15,2));
		assertEquals(97,MainActivity.move(97,4));
	}

	@Test
	public void gameOnTheChosenBoardEndsInWinner()
	{
		// Enough games that each side wins some.
		for(int g=0;g<20;g++)
		{
			MainActivity a=game(2);
			assertEquals(R.drawable.gridtheme2,shadowOf(((ImageView)a.findViewById(R.id.ivBoard)).getDrawable()).getCreatedFromResId());
			// The cap of 999 clicks keeps the loop finite if neither side ever reaches 100.
			for(int i=0;i<999&&!a.isFinishing();i++)
				a.findViewById(R.id.bRoll).performClick();
			Intent end=shadowOf(a).getNextStartedActivity();
			assertEquals(Winner.class.getName(),end.getComponent().getClassName());
			// A player win returns before the computer moves, so only the named side can be on
			// square 100.
			assertEquals("Player".equals(end.getStringExtra("name")),a.player==100);
			assertEquals("Computer".equals(end.getStringExtra("name")),a.computer==100);
		}
	}

	@Test
	public void backLeavesTheGame()
	{
		MainActivity a=game(1);
		// Back sends "EXIT" as the name without any roll.
		a.onBackPressed();
		assertTrue(a.isFinishing());
		assertEquals("EXIT",shadowOf(a).getNextStartedActivity().getStringExtra("name"));
	}
}
