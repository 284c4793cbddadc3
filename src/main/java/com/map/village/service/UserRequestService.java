/*
 * Fetches notifications from the server for this app and device, shows them in the status bar,
 * then stops itself. Each start command builds a fresh Volley queue and POSTs a JSON body holding
 * the package name and the telephony device id. The response listener hands the "data" array to an
 * AsyncTask, which posts one notification per element off the main thread. The service stops
 * itself on a non-"200" status, on any Volley error, or once the task finishes, and onDestroy then
 * stops the queue.
 */
package com.map.village.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.map.village.DefaultActivity;
import com.map.village.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the package name and device id to the server and shows
 * the notifications built from the response.
 */

public class UserRequestService extends Service 
{
	private static final String 		TAG 						= "UserRequestService";	
	private static final String 		TAG_REQUEST 				= "MY_TAG";	
    JsonObjectRequest 					jsonObjRequest;    
    JSONArray       					jsonArrayData;
    private RequestQueue 				mVolleyQueue;
    /**
     * Set by getData before the request is queued, and read back by the request's getBody override
     * when Volley sends it.
     */
    String								requestBody;
    public static int 					notification_count;

	@Override
	public int onStartCommand(Intent intent, @SuppressWarnings("unused") @SuppressLint("WrongConstant") int flags, @SuppressWarnings("unused") int startId)
	{
		Log.e("Service","Created");
		// A queue is made per start command, so a repeated start replaces the field with a new
		// queue.
		mVolleyQueue = Volley.newRequestQueue(UserRequestService.this);
		getData();
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service
		// until another start command arrives.
		return START_NOT_STICKY;
	}

	@Override
	@Nullable
	public IBinder onBind(Intent arg0)
	{
		Log.e("Service","Bind");
		return null;
	}

	@Override
	public void onDestroy()
	{
		Log.e("Service","Destroyed");
		super.onDestroy();
		mVolleyQueue.stop();
		stopSelf();
	}

	/**
	 * Posts one notification whose id is count, so a later call with the same count replaces it.
	 * Any failure, such as a malformed message, is caught and logged, and nothing is posted.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) @SuppressWarnings("deprecation")
	private static void GenerateNotification(Context context, String message, int count, String iconLink)
	{
        String title 			= "";
		String body 			= "";


		long		when 			= System.currentTimeMillis();
		try
		{
			Log.e("Message : ", ""+message);
			// message format: <ignored>$title$body$<ignored>$<ignored>
			StringTokenizer     tokenizerMessage    = new StringTokenizer(message,"$");
			// StringTokenizer drops empty tokens, so "x$$Hi$Body$a$b" still yields title "Hi" and
			// body "Body"; fewer than five non-empty parts throws NoSuchElementException, which
			// the outer catch logs.
			tokenizerMessage.nextToken();
			title = tokenizerMessage.nextToken();
			body  = tokenizerMessage.nextToken();
			tokenizerMessage.nextToken();
			tokenizerMessage.nextToken();

			NotificationManager 	notificationManager 	= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification 			notification 			= new Notification(R.drawable.ic_launcher, title + "\n" + body, when);
			// Tapping the notification opens DefaultActivity.
			PendingIntent 			contentIntent 			= PendingIntent.getActivity(context, 0, new Intent(context, DefaultActivity.class), 0);

			Bitmap 					largeIcon 				= null;

			try
			{
				if(iconLink.equals(""))
				{
					BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
				}
				else
				{
					// This download runs on the AsyncTask's worker thread, because the caller is
					// doInBackground.
					URL url = new URL(iconLink);
					largeIcon = BitmapFactory.decodeStream(url.openConnection().getInputStream());
				}
			}
			catch (IOException e1)
			{
				// A malformed link (MalformedURLException is an IOException) or a failed download
				// falls back to the launcher icon.
				largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				e1.printStackTrace();
			}

			Notification.Builder 	builder = new Notification.Builder(context);

			notification 				= builder.setContentTitle(title)
					.setContentText(body)
					.setSmallIcon(R.drawable.ic_launcher)
					.setLargeIcon(largeIcon)
					.setContentIntent(contentIntent)
					.build();

			notification.defaults   |= Notification.DEFAULT_SOUND;
			notification.defaults 	|= Notification.DEFAULT_VIBRATE;

		 	notificationManager.notify(count, notification);


		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}



	/**
	 * Builds {"aId": package name, "deviceId": telephony id} and queues a POST; the result arrives
	 * later on the main thread through the two listener classes. Without the phone-state
	 * permission, getDeviceId throws, the catch logs it, and nothing is sent.
	 */
	@SuppressLint("MissingPermission")
     private void getData()
    {
        try
        {
        	JSONObject jsonObject 				= 	new JSONObject();
			TelephonyManager telephonyManager 	= 	(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			jsonObject.put("aId", getApplicationContext().getPackageName());
			// Concatenating with "" turns a null id into the text "null".
			jsonObject.put("deviceId", ""+telephonyManager.getDeviceId());
            requestBody = jsonObject.toString();
            Uri.Builder uriBuilder 		= Uri.parse("http://apps.example/api/getNotification").buildUpon();
            String url 				= uriBuilder.build().toString();
            // The request object passed here is null, so getBody is overridden to send requestBody
            // instead.
            jsonObjRequest 			= new JsonObjectRequest(Request.Method.POST, url, null, new JsonResponseListener(),new ErrorResponseListener())
            {
            	@Override
				public byte[] getBody()
				{
					return requestBody.getBytes();
				}
				@Override
				public String getBodyContentType()
				{				
					return "application/json; charset=utf-8";
				}
            };
            // 30-second timeout per attempt, with Volley's default retry count and backoff
            // multiplier.
            jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            jsonObjRequest.setTag(TAG_REQUEST);            
            mVolleyQueue.add(jsonObjRequest);                        
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }	
    /**
     * Runs on the main thread with the parsed body; only a "status" string equal to "200" passes
     * its "data" array on.
     */
    class JsonResponseListener  implements com.android.volley.Response.Listener<JSONObject>
    {
		@Override
		public void onResponse(JSONObject response)
		{
			try
			{
				if(response.getString("status").equals("200"))
				{
					jsonArrayData = response.getJSONArray("data");
					new DecodeLatestData(jsonArrayData,"Response").execute();
				}
				else
				{
					stopSelf();
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}	
		}
    } 
    class ErrorResponseListener implements com.android.volley.Response.ErrorListener
    {
	     @Override
	     public void onErrorResponse(final VolleyError error)
	     {
	          NetworkResponse 		response 	=	error.networkResponse;
	          if (error instanceof ServerError && response != null)
	          {
	              try
	              {
					  new JSONObject(new String(response.data,HttpHeaderParser.parseCharset(response.headers)));
					  Log.e("","");
	              }
	              catch (UnsupportedEncodingException e1)  
	              {
	                  e1.printStackTrace();
	              } 
	              catch (JSONException e2) 
	              {
	                  e2.printStackTrace();
	              }
	           }
	          
	          if (error instanceof NetworkError)
	          {
	          }
	          else if (error instanceof ServerError)
	          {
	          }
	          else if (error instanceof AuthFailureError)
	          {
	          } 
	          else if (error instanceof ParseError) 
	          {
	          } 
	          else if (error instanceof NoConnectionError)
	          {
	          } 
	          else if (error instanceof TimeoutError)
	          {
	          }
	          // Every error type, including the empty branches above, ends here and stops the
	          // service.
	          stopSelf();
	      }
    }
	/**
	 * Only type "Response" (matched case-insensitively) does any work. The array is walked on a
	 * worker thread, and the service is stopped afterwards on the main thread.
	 */
	public class DecodeLatestData extends AsyncTask<Object, Integer, String>
	{
		JSONArray jsonArray;
		JSONArray jsonArr;
		String	  type;
		public DecodeLatestData(JSONArray jsonArr,String type)
		{
			this.jsonArr 	= jsonArr;
			this.type 		= type;
		} 
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();			
		}
		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(Object... params)
		{
			try
			{				
				if(type.equalsIgnoreCase("Response"))
				{
					// Each element has its own try, so an entry missing "Notification" or "Icon"
					// skips only itself. With three elements, ids 0, 1 and 2 are posted, replacing
					// any earlier notifications with those ids.
					for (int i = 0; i < jsonArr.length(); i++)
					{
						try 
						{
							JSONObject jsonObject = jsonArr.getJSONObject(i);
							Log.e("Message : ", ""+i);
							GenerateNotification
							(
									UserRequestService.this.
									getApplicationContext(),
									jsonObject.getString("Notification"),
										i,
									jsonObject.getString("Icon")
							);
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					// With an empty array, index -1 throws JSONException; the outer catch logs it
					// and onPostExecute still runs.
					Log.e("Response ", " :: "+jsonArr.getJSONObject(jsonArr.length()-1).getString("Notification"));
				}
				Log.e("Insert ", "Data Success");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.gc();
			}
			catch (Throwable e) 
			{
				Log.e("Insert ", "Data Success");
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			// Reached after doInBackground returns, since every throw there is caught.
			if(type.equalsIgnoreCase("Response"))
			{
				stopSelf();				
			}
		}   
	}
}
