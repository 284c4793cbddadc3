/*
 * Launch screen that starts UserRequestService1, fills a three-column grid from a remote JSON
 * list, and routes the user to HomeActivity. With a connection it waits for a tap on the download
 * area; without one it opens HomeActivity at once and finishes. On five manufacturer names it can
 * show a prompt whose OK stores IsPermission "False" and then tries to open that vendor's
 * auto-start settings screen. Back presses show a rating dialog until one is submitted, and after
 * that they open a store page instead; AppPrefs keeps both flags across launches.
 */
package com.map.village;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.map.village.Dialog.PromptDialog;
import com.map.village.example.Datum;
import com.map.village.example.Example;
import com.map.village.exit.SettingActivity;
import com.map.village.exit.adapter.JayAdapter;
import com.map.village.exit.services.ConnectionDetector;
import com.map.village.service.UserRequestService1;
import com.map.village.util.AddOptimization;
import com.map.village.util.CommonUtilities;

import java.util.ArrayList;
import java.util.List;

public class DefaultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and used as the Context for the rating dialog's intents, toast and
     * CommonUtilities call. It keeps pointing at the most recently created instance.
     */
    public static AppCompatActivity activity;
    /**
     * Starts at 5, so submitting without touching the bar counts as a 5-star rating.
     */
    float finalratings = 5.0f;
    boolean flag = false;
    public JayAdapter adapter;
    CardView card_view_trending;
    CardView card_view;
    AppPrefs objPref;
    RecyclerView AllApps_recycler_view;
    RecyclerView TrendingAllApps_recycler_view;
    RecyclerView recycle_view;
    RelativeLayout RL_download;
    FrameLayout frameLayout;
    /**
     * The list handed to JayAdapter; getJayData appends to this same object and then notifies the
     * adapter.
     */
    List<Datum> dataList;
    ImageView imgFreeApp;
    RecyclerView AppAddRecyclerView;
    ConnectionDetector cd;


    /**
     * Touching outside does not close this prompt, and only the OK button gets a listener, which
     * is PermissionPromptListener.
     */
    private void showPromptDlg() {
        PromptDialog mPromptDlg = new PromptDialog(this);
        mPromptDlg.setCanceledOnTouchOutside(false);
        mPromptDlg.setDialogType(4);
        mPromptDlg.setAnimationEnable(true);
        mPromptDlg.setTitleText("Start Service");
        mPromptDlg.setContentText("Application require permission to get news updates about this application");
        mPromptDlg.setPositiveListener("OK", new PermissionPromptListener());
        mPromptDlg.show();
    }

    @SuppressLint("WrongConstant")
    private void addAutoStartup() {
        try {
            Intent intent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            }

            // The intent starts only when an activity resolves for it, which avoids
            // ActivityNotFoundException when the vendor screen is absent. Any exception from the
            // query or the launch is logged and ignored.
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("exc", String.valueOf(e));
        }
    }


    @SuppressLint({"WrongConstant", "MissingPermission"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        new AddOptimization(this);
        // The service is started on every creation of this activity, before connectivity is
        // checked.
        startService(new Intent(this, UserRequestService1.class));
        dataList = new ArrayList<>();
        recycle_view = findViewById(R.id.recycle_view);
        adapter = new JayAdapter(dataList, this);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);

        recycle_view.setLayoutManager(mLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());


        recycle_view.setAdapter(adapter);

        // The request is asynchronous, so the grid stays empty until its response arrives.
        getJayData();


        imgFreeApp = findViewById(R.id.imgFreeApp);

        try {
            activity = DefaultActivity.this;

            objPref = new AppPrefs(activity);


            cd = new ConnectionDetector(this);
            // Online path: the screen stays up and shows the grid until RL_download is clicked. An
            // exception while wiring the views is printed, and the prompt check below still runs.
            if (cd.isConnectingToInternet()) {

                {
                    try {
                        frameLayout = findViewById(R.id.BannerContainer);


                        RL_download = findViewById(R.id.RL_download);
                        RL_download.setOnClickListener(this);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The prompt shows while it is unanswered. Its OK stores "False", which
                    // stops it from coming again.
                    if (objPref.getIsPermission().equals("") ||
                            objPref.getIsPermission().equals(" ") ||
                            objPref.getIsPermission().equals("True")) {
                        try {
                            Intent intent = new Intent();
                            String manufacturer = android.os.Build.MANUFACTURER;
                            if ("xiaomi".equalsIgnoreCase(manufacturer)) {

                                showPromptDlg();
                            } else if ("oppo".equalsIgnoreCase(manufacturer)) {

                                showPromptDlg();
                            } else if ("vivo".equalsIgnoreCase(manufacturer)) {

                                showPromptDlg();

                            } else if ("Letv".equalsIgnoreCase(manufacturer)) {

                                showPromptDlg();

                            } else if ("Honor".equalsIgnoreCase(manufacturer)) {

                                showPromptDlg();
                            }

                            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (list.size() > 0) {
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            Log.e("exc", String.valueOf(e));
                        }
                    }

                }
            } else {
                // Offline path: HomeActivity starts and this activity finishes right away. Calling
                // overridePendingTransition after finish sets the slide animation for that switch.
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);


                Intent intent1 = new Intent();
                String manufacturer = android.os.Build.MANUFACTURER;
                // Here the prompt is chosen by manufacturer alone, without the IsPermission check
                // used on the online path, so it is offered on every offline launch on those
                // devices.
                if ("xiaomi".equalsIgnoreCase(manufacturer)) {

                    showPromptDlg();
                } else if ("oppo".equalsIgnoreCase(manufacturer)) {

                    showPromptDlg();
                } else if ("vivo".equalsIgnoreCase(manufacturer)) {

                    showPromptDlg();

                } else if ("Letv".equalsIgnoreCase(manufacturer)) {

                    showPromptDlg();

                } else if ("Honor".equalsIgnoreCase(manufacturer)) {

                    showPromptDlg();
                }

                List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent1, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    startActivity(intent1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. Cancel leaves isRatingDialog
     * untouched, so the dialog returns on the next back press; it also opens SettingActivity with
     * "Exit Dialog" set to "Exit" and finishes this screen. Submit stores "false" in
     * isRatingDialog, which stops the dialog on later back presses.
     */
    public void showRatingDialog() {

        final Dialog ratingDialog = new Dialog(this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.rating_dialog);

        TextView btncancel = ratingDialog.findViewById(R.id.btncancel);
        TextView btnsubmit = ratingDialog.findViewById(R.id.btnsubmit);

        RatingBar ratingbar = ratingDialog.findViewById(R.id.ratingbar);

        ratingbar.setOnRatingBarChangeListener(new RatingChangeListener());

        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ratingDialog.dismiss();
                ratingDialog.cancel();
                Intent m = new Intent(activity, SettingActivity.class);
                m.putExtra("Exit Dialog", "Exit");
                startActivity(m);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();

            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ratingDialog.dismiss();

                objPref.setisRatingDialog("false");
                // Ratings of 4 or more go to CommonUtilities.ratingDialog. For example, 3.5 only
                // shows the toast, while the untouched default of 5 goes on to the rating dialog.
                if (finalratings >= 4) {
                    CommonUtilities.ratingDialog(activity);
                } else {
                    Toast.makeText(activity, "Your Rating Submitted Successfully...", Toast.LENGTH_SHORT).show();

                }
            }
        });


        ratingDialog.setCancelable(false);
        ratingDialog.show();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Keeps the latest bar value for the submit button, and every change updates it.
            finalratings = rating;
        }

    }

    /**
     * super is not called, so back never closes this screen through the default path. While
     * isRatingDialog is empty or blank, the rating dialog appears; once it holds any other value,
     * back opens the store page with ACTION_VIEW instead. Any exception is swallowed, including
     * the case where no app can handle the view intent.
     */
    @Override
    public void onBackPressed() {
        try {

            if (objPref.getisRatingDialog().equalsIgnoreCase("") ||
                    objPref.getisRatingDialog() == null ||
                    objPref.getisRatingDialog().equalsIgnoreCase(" ") ||
                    objPref.getisRatingDialog().equalsIgnoreCase("")) {
                showRatingDialog();

            } else {
                 Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=Sample+App+Studio"));
                startActivity(intent);


            }
        } catch (Exception e) {
        }
    }


    public void onLowMemory() {
        super.onLowMemory();

        try {
            // Dropping the static bitmap references lets them be collected if nothing else holds
            // them.
            CommonUtilities.bitmap = null;
            CommonUtilities.Orizanal = null;
            CommonUtilities.BlurBitmap = null;
            CommonUtilities.BitmapMask = null;
            CommonUtilities.mBitmapBrush = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only RL_download registers this listener, so any click here moves on to HomeActivity.
        Intent intent = new Intent(DefaultActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    class PermissionPromptListener implements PromptDialog.OnPositiveListener {
        @Override
        public void onClick(PromptDialog dialog) {
            // OK marks the prompt as answered before trying the auto-start screen, so on the
            // online path the prompt does not return even if that screen fails to open.
            dialog.dismiss();
            objPref.setIsPermission("False");
            addAutoStartup();
        }
    }

    public void getJayData() {
        // Volley performs the GET, and Gson maps the response body to Example.
        StringRequest jayRequest = new StringRequest(Request.Method.GET,
                "http://apps.example/api/getApplication",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            Example jayData = gson.fromJson(response, Example.class);
                            // Volley delivers this on the main thread, so the adapter is notified
                            // directly. Results are appended, so each call adds to the existing
                            // list. An answer without a list leaves the grid as it is.
                            dataList.addAll(jayData.getData());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        ;
        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(DefaultActivity.this);
        requestQueue.add(jayRequest);
        // This notify runs right after queuing and before any response, so it only redraws the
        // current list.
        adapter.notifyDataSetChanged();
    }

}
