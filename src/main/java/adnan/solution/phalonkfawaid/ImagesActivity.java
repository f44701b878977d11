package adnan.solution.phalonkfawaid;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class ImagesActivity extends  Activity{

	/**
	 * Page order. The counter text shows index+1 out of images.length, so index 6 reads "7/36".
	 */
	int[] images = { R.drawable.fruit1, R.drawable.fruit2, R.drawable.fruit3,
			R.drawable.fruit4, R.drawable.fruit5, R.drawable.fruit6,
			R.drawable.fruit7, R.drawable.fruit8, R.drawable.fruit9,
			R.drawable.fruit10, R.drawable.fruit11, R.drawable.fruit12,
			R.drawable.fruit13, R.drawable.fruit14, R.drawable.fruit15,
			R.drawable.fruit16, R.drawable.fruit17, R.drawable.fruit18,
			R.drawable.fruit19, R.drawable.fruit20, R.drawable.fruit21,
			R.drawable.fruit22, R.drawable.fruit23, R.drawable.fruit24,
			R.drawable.fruit25, R.drawable.fruit26, R.drawable.fruit27,
			R.drawable.fruit28, R.drawable.fruit29, R.drawable.fruit30,
			R.drawable.fruit31, R.drawable.fruit32, R.drawable.fruit33,
			R.drawable.fruit34, R.drawable.fruit35, R.drawable.fruit36 };
	int levelCount;
	public static int counter=0;
	static int currentImage = 0;	

	private ImageView hImageViewPic;

	private ImageButton btnNext;
	private ImageButton btnPrevious;
	private DecimalFormat df;
	public static int startPage;
	private AdView adView;	
	TextView txtImageCounter;	
	private static final String FullAd = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID"; 
	private static final String TAG = "AdFullScreen";
	private InterstitialAd interstitialAd;	
	public static AdRequest adRequest;	
	Typeface tp;



	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_images);		
		// doInBackground does nothing. onPostExecute runs on the UI thread only after onCreate
		// returns, so the views looked up below are assigned by then.
		new StreamVideo().execute();	
		
        // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID");
		
		// Set the  image from RES with name = images to display in the default case
		hImageViewPic = (ImageView) findViewById(R.id.idImageViewPic);

		// Get resource button-next from RES
		btnNext = (ImageButton) findViewById(R.id.bIleri);
		btnPrevious = (ImageButton) findViewById(R.id.bGeri);

		// Reach "txtImageCounter" in RES
		txtImageCounter = (TextView) findViewById(R.id.txtImageCounter);
		// Assign the click listeners to the next and previous buttons
		btnNext.setOnClickListener(btnNextChangeImageListener);
		btnPrevious.setOnClickListener(btnPreviousChangeImageListener);

		// Set the font of the text "Page No. is" in "txtImageCounter".
	      String fontPath = "fonts/AlfaSlabOne-Regular.ttf";
	        tp = Typeface.createFromAsset(getAssets(), fontPath);
	        txtImageCounter.setTypeface(tp);
	        
		// The click listeners and the ad listener share the one created here.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(FullAd);
		
		// Add the AdView to the view hierarchy. The view will have no size
	    // until the ad is loaded.
		adRequest = new AdRequest.Builder().build();  
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);
        layout.addView(adView);
        
		// The banner and the first interstitial load below use this emulator test request,
		// while the Next listener reloads with adRequest built above.
		AdRequest testAdRequest = new AdRequest.Builder()
	      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	       .build();
		
		
	    // Start loading the ad in the background.
	    adView.loadAd(testAdRequest);
	    //Increase 1 at the time of load of first image.
		startPage=Posi+1;

		interstitialAd.setAdListener(new AdListener() {			

			public void onAdLoaded() {				
				Log.e(TAG, "onAdLoaded");
				if (interstitialAd.isLoaded()) {

					// startPage is the one-based page fixed in onCreate, so a freshly loaded
					// interstitial opens on its own only when the activity starts on page 7, 14,
					// 21, 28 or 35, and only while that page is still shown.
					if(startPage%7==0 && startPage==Posi+1){
						interstitialAd.show();						
					}

				} else {
					Log.e(TAG,"Interstitial ad was not ready to be shown.");
				}			
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.e(TAG, message);
			}
			@Override
			public void onAdClosed() {
			}

			// Leaving the app through the ad closes this activity. Posi keeps the page for the
			// next launch while the process lives.
			@Override
			public void onAdLeftApplication() {
				Log.e(TAG, "onAdLeftApplication");	
				finish();
			}		



		});

		interstitialAd.loadAd(testAdRequest);
		        
		//Show or hide the previous button
        if (startPage == 1) {
        	btnPrevious.setVisibility(View.GONE);
        } else {
        	btnPrevious.setVisibility(View.VISIBLE);
        }
		//Show or hide the next button
        if (startPage == images.length) {
        	btnNext.setVisibility(View.GONE);
        } else {
        	btnNext.setVisibility(View.VISIBLE);
        }

	}	

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	//When user by pressing Next button.
	View.OnClickListener btnNextChangeImageListener = new View.OnClickListener() {

		public void onClick(View v) {								


			                	   
		        	   if (interstitialAd.isLoaded()) {
		        		   
		        		   // This is tested before the increment, so the ad shows when leaving
		        		   // page 1, 8, 15, 22 or 29 (index 0, 7, 14, 21, 28).
		        		   if(Posi%7==0){
		        			   
		        			   interstitialAd.show();
		        				          				         			   
		        		   }else{
		        			   Log.e(TAG,"Interstitial ad was not ready to be shown.");
		        		   }			
		                	 	
		                } 

			// Next is hidden at the last index, so after this increment Posi stays at most
			// images.length-1 and images[Posi] stays in bounds.
			Posi++;
			hImageViewPic.setImageResource(images[Posi]);
			txtImageCounter.setText("Page No. is : "+ String.valueOf(Posi+1)+"/"+images.length);
			
			btnNext.setVisibility(View.VISIBLE);
			btnPrevious.setVisibility(View.VISIBLE);
			
			if (Posi == images.length-1) {
				btnNext.setVisibility(View.GONE);
			}

			 else {
				btnNext.setVisibility(View.VISIBLE);

			}
			// Each Next press requests a new interstitial for a later press to show. Its onAdLoaded
			// opens it on its own only if Next has come back to the start page.
			interstitialAd.loadAd(adRequest);		
		}

	};

	//When user by pressing Previous button.
	View.OnClickListener btnPreviousChangeImageListener = new View.OnClickListener() {

		public void onClick(View v) {			
			// This guard keeps Posi from going below zero.
			if (Posi > 0) {				
				Posi--;
				hImageViewPic.setImageResource(images[Posi]);
				txtImageCounter.setText("Page No. is : "+ String.valueOf(Posi+1)+"/"+images.length);	

				btnPrevious.setVisibility(View.VISIBLE);
			}

			// Reaching the first page hides Previous. Any step back leaves a later page, so Next
			// is always made visible here.
			if (Posi == 0) {

				btnPrevious.setVisibility(View.GONE);
				btnNext.setVisibility(View.VISIBLE);
			} else {

				btnPrevious.setVisibility(View.VISIBLE);
				btnNext.setVisibility(View.VISIBLE);
			}
		}

	};

	private class StreamVideo extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Void doInBackground(Void... args) {
			
			return null;
		}
		/**
		 * Shows the one-based page startPage and the image at index Posi, both as they stood at
		 * creation.
		 */
		protected void onPostExecute(Void args) {
			txtImageCounter.setText("Page No. is : "+String.valueOf(startPage) +"/"+ images.length);
				//get current image position

			switch(Posi){
			case 0:

				hImageViewPic.setImageResource(images[0]);
				break;
			case 1:

				hImageViewPic.setImageResource(images[1]);
				break;
			case 2:

				hImageViewPic.setImageResource(images[2]);
				break;
			case 3:

				hImageViewPic.setImageResource(images[3]);
				break;
			case 4:

				hImageViewPic.setImageResource(images[4]);
				break;
			case 5:

				hImageViewPic.setImageResource(images[5]);
				break;
			case 6:

				hImageViewPic.setImageResource(images[6]);
				break;
			case 7:

				hImageViewPic.setImageResource(images[7]);
				break;
			case 8:

				hImageViewPic.setImageResource(images[8]);
				break;
			case 9:

				hImageViewPic.setImageResource(images[9]);
				break;
			case 10:

				hImageViewPic.setImageResource(images[10]);
				break;
			case 11:

				hImageViewPic.setImageResource(images[11]);
				break;
			case 12:

				hImageViewPic.setImageResource(images[12]);
				break;
			case 13:

				hImageViewPic.setImageResource(images[13]);
				break;
			case 14:

				hImageViewPic.setImageResource(images[14]);
				break;
			case 15:

				hImageViewPic.setImageResource(images[15]);
				break;
			case 16:

				hImageViewPic.setImageResource(images[16]);
				break;
			case 17:

				hImageViewPic.setImageResource(images[17]);
				break;
			case 18:

				hImageViewPic.setImageResource(images[18]);
				break;
			case 19:

				hImageViewPic.setImageResource(images[19]);
				break;
			case 20:

				hImageViewPic.setImageResource(images[20]);
				break;
			case 21:

				hImageViewPic.setImageResource(images[21]);
				break;
			case 22:

				hImageViewPic.setImageResource(images[22]);
				break;

			case 23:

				hImageViewPic.setImageResource(images[23]);
				break;
			case 24:

				hImageViewPic.setImageResource(images[24]);
				break;
			case 25:

				hImageViewPic.setImageResource(images[25]);
				break;
			case 26:

				hImageViewPic.setImageResource(images[26]);
				break;
			case 27:

				hImageViewPic.setImageResource(images[27]);
				break;
			case 28:

				hImageViewPic.setImageResource(images[28]);
				break;
			case 29:

				hImageViewPic.setImageResource(images[29]);
				break;
			case 30:

				hImageViewPic.setImageResource(images[30]);
				break;
			case 31:

				hImageViewPic.setImageResource(images[31]);
				break;			
			case 32:

				hImageViewPic.setImageResource(images[32]);
				break;			
			case 33:

				hImageViewPic.setImageResource(images[33]);
				break;			
			case 34:

				hImageViewPic.setImageResource(images[34]);
				break;			
			case 35:

				hImageViewPic.setImageResource(images[35]);
				break;			
			case 36:

				hImageViewPic.setImageResource(images[36]);
				break;		

			}
		
		}
	}
	

	/**
	 * Zero-based index of the image on screen. It is static, so it outlives this activity
	 * instance, and onCreate reopens at the same page while the process lives.
	 */
	public static  int Posi=0;
	/**
	 * Turns ad load error codes into log text. Codes not listed give an empty reason.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch(errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}

}
