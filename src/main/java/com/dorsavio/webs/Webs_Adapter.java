/*
 * Shows each stored web as one row of an Android list, backed by the list passed to the
 * constructor, which both this class and its superclass hold. The count and item lookups read that
 * same list. getView reuses a recycled row when one is given, then fills in the title, the URL and
 * the formatted last-update time. It also sets two icons: a cart while the web's orders are not
 * checked, and a bell showing whether a background order check is scheduled for the web's name.
 */
package com.dorsavio.webs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavio.R;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Time;
import com.dorsavio.orders.Orders_Worker_Aux;

import java.util.List;

public class Webs_Adapter extends ArrayAdapter<Web> {

    private final List<Web> webslist;

    Webs_Adapter(Context context, List<Web> webslist){
        super(context, R.layout.row_web, webslist);

        this.webslist = webslist;

    }

    @Override
    public int getCount(){

        return webslist.size();

    }

    @Override
    public Web getItem(int position){
        return webslist.get(position);
    }

    @Override
    public long getItemId(int position){
        return 0;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent){
        // A new row is inflated only when no recycled view is passed in, so rows are reused while
        // scrolling.
        if(rowView==null){
            rowView = View.inflate(getContext(), R.layout.row_web, null);
        }

        Web web = webslist.get(position);

        TextView webTitleView = rowView.findViewById(R.id.webname);
        TextView webUrlView = rowView.findViewById(R.id.weburl);
        TextView lastUpdateView = rowView.findViewById(R.id.weblastupdate);
        ImageView checkerView = rowView.findViewById(R.id.checkerrunning);
        ImageView newOrdersView = rowView.findViewById(R.id.neworders);


        String webTitle = web.getWebTitle();
        String weburl = web.getWeburl();
        String ordersLastUpdate = web.getOrdersLastUpdate();

        String orderschecked = web.getOrderschecked();
        // A web whose orders were never marked counts as not checked, so its cart icon is shown.
        if(orderschecked == null){
            orderschecked = "notchecked";
        }

        if(orderschecked.equals("notchecked")){
            newOrdersView.setVisibility(View.VISIBLE);
            newOrdersView.setImageResource(R.drawable.shopping_cart_black_18dp);
        } else {
            newOrdersView.setVisibility(View.GONE);
        }

        webTitleView.setText(webTitle);
        webUrlView.setText(weburl);
        lastUpdateView.setText(String.format(getContext().getString(R.string.lastupdate), General_Time.getLocalDateTimeMod(ordersLastUpdate, "yyyy-MM-dd HH:mm", 3,3)));

        // The check is keyed by the web's name, not its displayed title.
        if(Orders_Worker_Aux.isWorkScheduled(web.getWebname())){
            checkerView.setImageResource(R.drawable.notifications_active_black_24px);
        } else {
            checkerView.setImageResource(R.drawable.notifications_off_black_24px);
        }

        return rowView;
    }

}
