/*
 * Binds log entries, each a map with "webname", "date" and "message" keys, to row_log views. The
 * displayed title is not the stored name: it is resolved through Webs_Aux.getWeb and falls back to
 * the "unknown" string when no such web exists. Clicks go through a static listener that the
 * constructor sets, so the static ViewHolder class can reach it without a reference to the
 * adapter. Holders are never recycled, and every position gets its own view type.
 */
package com.dorsavio.logs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;
import com.dorsavio.webs.Webs_Aux;

import java.util.ArrayList;
import java.util.HashMap;

public class Logs_Adapter extends RecyclerView.Adapter<Logs_Adapter.ViewHolder> {

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    Context context;
    private final ArrayList<HashMap<String,String>> itemsList;
    /**
     * Static, so creating a new adapter replaces the listener used by every existing holder.
     */
    private static RecyclerViewClickListener itemListener;
    Database_SQLite dbHelper=Database_SQLite.getInstance(General_Context.getAppContext());
    String webname;

    Logs_Adapter(Context context, ArrayList<HashMap<String,String>> itemsList, RecyclerViewClickListener itemListener){
        this.itemsList=itemsList;
        this.context=context;
        Logs_Adapter.itemListener=itemListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView webnameView,messageView,dateView;

        ViewHolder(View itemView){
            super(itemView);

            webnameView=itemView.findViewById(R.id.logweb);
            messageView=itemView.findViewById(R.id.logmessage);
            dateView=itemView.findViewById(R.id.logdate);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Passes the layout position, which the activity uses to index its logs list.
            Logs_Adapter.itemListener.recyclerViewListClicked(v,this.getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_log,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each bound holder is kept out of the recycling pool, so a fresh row is inflated for each
        // item.
        holder.setIsRecyclable(false);
        HashMap<String,String> currenItem=itemsList.get(position);
        String webname=currenItem.get("webname");
        String date=currenItem.get("date");
        String type=currenItem.get("type");
        String message=currenItem.get("message");

        Web auxWeb= Webs_Aux.getWeb(webname);
        // Stays at the "unknown" text when the log names a web that Webs_Aux no longer finds.
        String webTitle= General_Aux.getString(R.string.unknown);
        if(auxWeb!=null){
            webTitle=auxWeb.getWebTitle();
        }
        holder.dateView.setText(date);
        holder.webnameView.setText(webTitle);
        holder.messageView.setText(message);

    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
