/*
 * Restarts the notification fetch service every fifteen minutes for as long as this service lives.
 * onCreate runs the first ping at once, and each ping starts the fetch service and posts the next
 * ping to the Handler. onDestroy clears the pending posts, which ends the chain.
 */
package com.map.village.service;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

public class UserRequestService1 extends Service 
{
	int 						Counter 				= 	0;
    Handler 					mHandler;	
    
	class PingRunnable implements Runnable 
    {
        @Override
        public void run() 
        {
            ping();            
        }
    }	
	@Override
	@Nullable
	public IBinder onBind(@SuppressWarnings("unused") Intent arg0) 
	{	
		Log.e("Service","Bind");
		return null;
	}

	@Override
	public void onDestroy()
	{
		Log.e("Service","Destroyed");
		super.onDestroy();
		// Without this, queued pings would keep starting the fetch service after destruction.
		mHandler.removeCallbacksAndMessages(null);
		stopSelf();
	}
	/**
	 * The Handler is created in onCreate, so pings run on the main thread.
	 */
	private void scheduleNext() 
	{
        // next ping in 15 minutes
        mHandler.postDelayed(new PingRunnable(), AlarmManager.INTERVAL_FIFTEEN_MINUTES);        
    }
    private void ping() 
    {       	
		try
		{
			Counter = Counter + 1;
			Log.e("Counter ",""+Counter);
			
			Intent mIntent = new Intent(getApplicationContext(), UserRequestService.class);			
			startService(mIntent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}		
		// Rescheduling sits outside the try, so a failed start still keeps the chain going.
		scheduleNext();            
    }
    @Override
    public void onCreate() 
    {	   
	 	super.onCreate();
		mHandler = new Handler();
		ping();       
    }
}
