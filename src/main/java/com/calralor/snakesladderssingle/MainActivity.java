package com.calralor.snakesladderssingle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Random;

/**
 * The game against the computer; the winner, or "EXIT" on Back, goes to Winner as "name".
 */
public class MainActivity extends Activity implements View.OnClickListener
{
	// Ladders then snakes, as {from, to}; the same on the three boards.
	static final int[][] JUMPS={{4,14},{9,31},{28,84},{51,67},{71,91},{17,7},{54,34},{62,19},{87,24},{98,79}};
	Random dice=new Random();
	int player,computer;
	TextView tvStatus;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The "theme" extra, 1 to 3, picks grids[theme-1], and any other value throws.
		int[] grids={R.drawable.gridtheme1,R.drawable.gridtheme2,R.drawable.gridtheme3};
		((ImageView)findViewById(R.id.ivBoard)).setImageResource(grids[getIntent().getExtras().getInt("theme")-1]);
		tvStatus=findViewById(R.id.tvStatus);
		findViewById(R.id.bRoll).setOnClickListener(this);
	}
	
	public void onClick(View v)
	{
		int roll=dice.nextInt(6)+1;
		player=move(player,roll);
		String status="Player: square " + player + ", rolled " + roll;
		// The player moves first, and the computer does not move once the player reaches 100, so
		// one click can never make both sides win.
		if(player==100)
		{
			end("Player");
			return;
		}
		roll=dice.nextInt(6)+1;
		computer=move(computer,roll);
		tvStatus.setText(status + "\nComputer: square " + computer + ", rolled " + roll);
		if(computer==100)
			end("Computer");
	}
	
	@Override
	public void onBackPressed()
	{
		end("EXIT");
	}
	
	// A roll that would pass square 100 leaves the token where it is.
	static int move(int square,int roll)
	{
		// A move needs an exact landing on 100 to win: 97 plus 4 stays at 97.
		if(square+roll>100)
			return square;
		square+=roll;
		// Only one jump applies, and no jump ends on another jump's start square.
		for(int[] jump:JUMPS)
			if(jump[0]==square)
				return jump[1];
		return square;
	}
	
	private void end(String name)
	{
		Intent intent = new Intent();
		intent.setClassName("com.calralor.snakesladderssingle","com.calralor.snakesladderssingle.Winner");
		Bundle basket = new Bundle();
		basket.putString("name", name);
		intent.putExtras(basket);
		startActivity(intent);
		// finish() takes the game off the back stack.
		finish();
	}
}
