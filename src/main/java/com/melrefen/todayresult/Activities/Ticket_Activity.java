/*
 * Shows a ticket-number entry screen with the app name in the toolbar and a navigation drawer. On
 * submit it starts TicketValueActivity, carrying the typed text under the extra "key". onCreate
 * inflates the layout before declaration looks up views, so every findViewById here depends on
 * activity_ticket holding those ids.
 */
package com.melrefen.todayresult.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.ConstantClass;
import com.melrefen.todayresult.UtilClass.UtilityClass;

/**
 * Home screen after login: takes a ticket number and opens TicketValueActivity with it under
 * "key". The navigation drawer is FragmentDrawer.
 */
public class Ticket_Activity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tvTitle;
    EditText etTicket;
    Button btnSubmit;
    DrawerLayout drawerLayout;
    FragmentDrawer drawerFragment;

    UtilityClass utilityClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        declaration();
    }

    private void declaration() {
        utilityClass = new UtilityClass(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etTicket = (EditText) findViewById(R.id.etTicket);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        setSupportActionBar(toolbar);
        // The action bar's own title is blanked so that only tvTitle shows the app name.
        getSupportActionBar().setTitle("");
        tvTitle.setText(ConstantClass.appName);

        // The drawer fragment is taken from the layout, and setUp can run only after the drawer
        // layout and toolbar above have been found.
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(this, tvTitle, R.id.fragment_navigation_drawer, drawerLayout, toolbar);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnSubmit();
            }
        });
    }

    public void setBtnSubmit() {
        // Only an empty field is refused; text made of spaces passes and is sent as typed.
        if (etTicket.getText().toString().equalsIgnoreCase("")) {
            utilityClass.toast("Please enter Ticket Number");
        } else {
            Intent i = new Intent(this, TicketValueActivity.class);
            // The raw text is sent unchanged, so "12" arrives as "12" under "key" in the next
            // screen.
            i.putExtra("key", etTicket.getText().toString());
            startActivity(i);
        }
    }
}
