/*
 * Shows three board-theme thumbnails as image buttons and starts the game screen with the chosen
 * theme. Each thumbnail is decoded from a drawable and scaled by ResizeGrid to a square a quarter
 * of the screen wide. The screen size is measured in onCreate and kept in static fields that
 * ResizeGrid reads, so it must be stored before any thumbnail is scaled.
 */
package com.calralor.snakesladderssingle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

public class SelectBoard extends AppCompatActivity implements View.OnClickListener
{
	ImageButton ib1,ib2,ib3;
	/**
	 * Static so that the static ResizeGrid can read them.
	 */
	static int screenWidth,screenHeight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Measured before the ResizeGrid calls below, which depend on screenWidth.
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
		
		
		setContentView(R.layout.selectboard);
		ib1=(ImageButton)findViewById(R.id.imageButton1);
		ib2=(ImageButton)findViewById(R.id.imageButton2);
		ib3=(ImageButton)findViewById(R.id.imageButton3);
		
		ib1.setImageBitmap(ResizeGrid(BitmapFactory.decodeResource(getResources(), R.drawable.gridtheme1)));
		ib2.setImageBitmap(ResizeGrid(BitmapFactory.decodeResource(getResources(), R.drawable.gridtheme2)));
		ib3.setImageBitmap(ResizeGrid(BitmapFactory.decodeResource(getResources(), R.drawable.gridtheme3)));
		
		ib1.setOnClickListener(this);
		ib2.setOnClickListener(this);
		ib3.setOnClickListener(this);
		
		this.setTitle("Snakes and Ladders Single");
	}

	public void onClick(View v)
	{
		// Stays 0 if the clicked view is none of the three buttons.
		int theme=0;
		Bundle basket = new Bundle();
		
		if(v.getId()==R.id.imageButton1)
			theme=1;
		if(v.getId()==R.id.imageButton2)
			theme=2;
		if(v.getId()==R.id.imageButton3)
			theme=3;
		
		Intent intent = new Intent();
		intent.setClassName("com.calralor.snakesladderssingle","com.calralor.snakesladderssingle.MainActivity");
		
		// Sends the 1 to 3 choice to the started activity under the key "theme".
		basket.putInt("theme", theme);
		
		intent.putExtras(basket);
		
		startActivity(intent);
		// Closes this screen so Back from the game does not return to it.
		finish();
	}
	
	private static Bitmap ResizeGrid(Bitmap grid) 
	{
        int width = grid.getWidth();
        int height = grid.getHeight();
        // Both sides use screenWidth so the thumbnail is square, e.g. width 1080 gives 270 by 270,
        // and a 540 by 540 source is scaled by 0.5 on each axis.
        int newWidth = screenWidth * 1 / 4;
        int newHeight = screenWidth * 1 / 4;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing true applies filtering while scaling.
        return Bitmap.createBitmap(grid, 0, 0, width, height, matrix, true);
    }
}
