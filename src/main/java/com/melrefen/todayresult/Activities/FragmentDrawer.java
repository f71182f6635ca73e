/*
 * Navigation drawer fragment. onCreateView inflates the drawer layout and wires three image
 * buttons: one opens this app's store page, one shares a text message with the app name and store
 * link, and one finishes the host activity. The host must call setUp after the fragment is
 * attached, because setUp looks up the container view through getActivity() and stores the
 * DrawerLayout, toolbar and toggle. isDrawerOpen and closeDrawer use the layout and container that
 * setUp stores, so calling them before setUp throws a NullPointerException. While the drawer
 * slides, the toggle fades the toolbar.
 */
package com.melrefen.todayresult.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.ConstantClass;
import com.melrefen.todayresult.UtilClass.UtilityClass;
import com.melrefen.todayresult.UtilClass.db.MySQLiteHelper;

import org.json.JSONObject;

@SuppressLint("NewApi")
/**
 * this class create for menu draw elements and related functions and which used in define as fragment
 */
public class FragmentDrawer extends Fragment {
    private static String TAG = FragmentDrawer.class.getSimpleName();
    /**
     * Created in setUp and registered on the DrawerLayout there; it drives the toolbar icon and
     * the open, close and slide callbacks.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    /**
     * The drawer's own view, found by the fragmentId passed to setUp; open and close checks act on
     * this view.
     */
    private View containerView;
    /**
     * Only stored by setDrawerListener; the interface at the end of the class declares its
     * per-position callback.
     */
    private FragmentDrawerListener drawerListener;
    MySQLiteHelper mydb;

    private ImageView ivTellAFriend, ivRateUs, ivChangeNumber;
    Context context;
    UtilityClass utilityClass;
    Toolbar toolbar;
    TextView tvTitle, tvUserName;
    JSONObject userJsonObject;
    public String[] titles = null;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one stays
     * empty and setup happens in setUp.
     */
    public FragmentDrawer() {

    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        ivRateUs = (ImageView) layout.findViewById(R.id.ivRateUs);
        ivTellAFriend = (ImageView) layout.findViewById(R.id.ivTellAFriend);
        ivChangeNumber = (ImageView) layout.findViewById(R.id.ivChangeNumber);

        ivRateUs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
            }
        });

        ivTellAFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is ConstantClass.appName, a space, then the same store URI the
                // rate button uses.
                shareIntent.putExtra(Intent.EXTRA_TEXT, ConstantClass.appName + " market://details?id=" + getActivity().getPackageName());
                startActivity(shareIntent);
            }
        });
        ivChangeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just the drawer; what shows next depends on
                // the back stack.
                getActivity().finish();
            }
        });

        return layout;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout.isDrawerOpen(containerView);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(containerView);
    }

    /**
     * fragmentId is the id of the drawer container inside the host activity's layout, and it is
     * looked up through getActivity(), so the fragment must already be attached.
     */
    public void setUp(Context c, TextView tvTitle, int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        this.context = c;
        this.mDrawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        mydb = new MySQLiteHelper(context);
        utilityClass = new UtilityClass(c);

        // Opening or closing the drawer invalidates the options menu, so the activity rebuilds its
        // toolbar menu for the new state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super
                        .onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // slideOffset runs from 0 (closed) to 1 (open), so the alpha goes from 1 to 0.5;
                // half open gives 1 - 0.5 / 2 = 0.75.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };
        // Replaces the toggle's indicator icon with the launcher icon.
        mDrawerToggle.setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(),
                R.mipmap.ic_launcher,
                getActivity().getTheme()));
        // Without registering the toggle here, it gets no slide, open or close events.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState is posted so it runs after the layout has restored the drawer's state; this
        // keeps the toolbar icon consistent with that state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }

    /**
     * Callback that receives the tapped view and its position in the drawer.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
