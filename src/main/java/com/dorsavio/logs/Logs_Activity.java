/*
 * Shows the stored notification log as a list. onCreate loads the rows of the "notificationLogs"
 * table through Database_SQLite.getLogs into a list of string maps and hands that list to
 * Logs_Adapter. A tapped row is looked up by its web name. If that web is known,
 * Tabs_Fragments_Activity opens with extras asking it to open the logged order; otherwise a toast
 * says the web no longer exists.
 */
package com.dorsavio.logs;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Aux;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class Logs_Activity extends AppCompatActivity {

    RecyclerView logsRecyclerView;
    ArrayList<HashMap<String,String>> logs=new ArrayList<>();
    Database_SQLite dbHelper;
    /**
     * Field initializer, so it runs when the activity is constructed, before onCreate, and needs
     * General_Context's instance to be ready by then.
     */
    SQLiteDatabase db=General_Context.getInstance().sqLiteDatabase();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logs);
        Toolbar toolbar=findViewById(R.id.logtoolbar);
        toolbar.setTitle(R.string.log);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true); // activa el boton de navegar hacia arriba o atras

        dbHelper=Database_SQLite.getInstance(this);

        logsRecyclerView=findViewById(R.id.recyclerview);
        LinearLayoutManager llm=new LinearLayoutManager(this);
        logsRecyclerView.setLayoutManager(llm);
        // Replaces the initial empty list; the click listener reads this field when a row is
        // tapped, which is the same list the adapter displays.
        logs=dbHelper.getLogs(db,"notificationLogs");
        Logs_Adapter.RecyclerViewClickListener listener1= (view, position) -> {
            // The position comes from the holder's layout position, so it indexes the same list
            // the row was bound from.
            String webname=logs.get(position).get("webname");
            String orderid=logs.get(position).get("orderid");
            Web auxWeb= Webs_Aux.getWeb(webname);
            if(auxWeb!=null){
                Intent intent=new Intent(this,Tabs_Fragments_Activity.class);
                intent.putExtra("webname",auxWeb.getWebname());
                intent.putExtra("webtitle",auxWeb.getWebTitle());
                // The "openorder" flag tells the opened screen to go straight to the order given
                // in "openorderid".
                intent.putExtra("openorder",true);
                intent.putExtra("openorderid",orderid);
                startActivity(intent);
            }
            else{
                Toast.makeText(this,getString(R.string.webdoesntexist),Toast.LENGTH_SHORT).show();
            }
        };

        Logs_Adapter adapter=new Logs_Adapter(this,logs, listener1);
        logsRecyclerView.setAdapter(adapter);
        // 13 is passed to the divider decoration drawn between rows.
        logsRecyclerView.addItemDecoration(new Logs_Adapter_Divider(13));
    }
}
