/*
 * Shows the end-of-game message for the name passed in and offers replay, exit and two web pages.
 * A name of "EXIT" shows only the game title, "Computer" gets a plain winner line, and any other
 * name gets a congratulation. Every button action calls finish, so this screen closes whether the
 * user restarts at board selection, exits or opens a page.
 */
package com.calralor.snakesladderssingle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class Winner extends Activity implements View.OnClickListener
{
	   Button bPlayAgain,bExit;
	   ImageButton bcomment,ibtwitter;
	   String playersName="";
	   
	   @Override
	   protected void onCreate(Bundle savedInstanceState) 
	   {             
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.winner);
	      setTitle("WINNER");
              
	      // Expects the starting intent to carry extras with a "name" string.
	      playersName=getIntent().getExtras().getString("name");
	      
          bPlayAgain = findViewById(R.id.bWinPlayAgain);
          bExit = findViewById(R.id.bWinExit);
          
          bcomment = findViewById(R.id.ibComment);
          
          bPlayAgain.setOnClickListener(this);
          bExit.setOnClickListener(this);
          bcomment.setOnClickListener(this);
          
	      TextView tvWinner = findViewById(R.id.tvWinner);
	      
	      ibtwitter = findViewById(R.id.ibTwitter);
	      ibtwitter.setOnClickListener(this);
	      
	      // "EXIT" is a marker meaning no winner is announced.
	      if(!playersName.equals("EXIT"))
	      {
	    	  if(playersName.equals("Computer"))
	         {
	    		 tvWinner.setText("\n\n" + playersName + "\n is the winner!");
	         }
	         else
	         {
	            tvWinner.setText("\nCongratulations\n " + playersName + "\n is the winner!");
	         }
	      }
	      else
	      {
	    	  tvWinner.setText("\nSnakes and Ladders\n");
	      }
	 }
	
	public void onClick(View v) 
	   {
		  if (v.getId() == R.id.bWinPlayAgain)
	      {
	         Intent intent = new Intent();
	         // Play again returns to board selection, so a theme is picked anew rather than
	         // reused.
	         intent.setClassName("com.calralor.snakesladderssingle","com.calralor.snakesladderssingle.SelectBoard");
	         
	         startActivity(intent);
	    	 finish();
	      }
	     
	      if (v.getId() == R.id.bWinExit)
	         finish();
		  // The view ids differ, so at most one of these independent checks matches a click.
		  if(v.getId() == R.id.ibTwitter)
		  {
			  String url = "https://twitter.com/@example_games";
			  
			  // ACTION_VIEW with a web address lets the system pick an app that can show the page.
			  Intent i = new Intent(Intent.ACTION_VIEW);
			  
			  i.setData(Uri.parse(url));
			  startActivity(i);
			  finish();
		  }
		  if(v.getId()==R.id.ibComment)
	      {
			  String url = "https://play.google.com/store/apps/details?id=com.example.snakesandladders";
			  Intent i = new Intent(Intent.ACTION_VIEW);
			  
			  i.setData(Uri.parse(url));
			  startActivity(i);
	    	  finish();
	      }
	   }
}
