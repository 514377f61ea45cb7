/*
 * Shows an order's notes, each a string map read by the keys author, customer_note, note and
 * date_created. Every row shows the author and the converted creation date on one line, a label
 * for a private or customer note, and the note's HTML body as styled text. A static listener set
 * by the constructor is kept for row clicks, shared by all instances.
 */
package com.dorsavio.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.R;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Time;

import java.util.ArrayList;
import java.util.HashMap;

public class Order_Details_Dialog_Notes_Adapter extends RecyclerView.Adapter<Order_Details_Dialog_Notes_Adapter.ViewHolder> {

    /**
     * Static, so each constructor call replaces the listener used by every instance's ViewHolder.
     */
    private static RecyclerViewClickListener itemListener;
    /**
     * Used to read the localized "on" string placed between the author and the date.
     */
    private final Context context;

    private final ArrayList<HashMap<String, String>> orderNotesList;

    Order_Details_Dialog_Notes_Adapter(Context context, ArrayList<HashMap<String, String>> orderNotesList, RecyclerViewClickListener itemListener) {
        this.orderNotesList = orderNotesList;
        this.context = context;
        Order_Details_Dialog_Notes_Adapter.itemListener = itemListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order_note, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int listPosition) {
        // Rows are not recycled, so text set for one note never stays in a holder shown for
        // another.
        viewHolder.setIsRecyclable(false);
        final HashMap<String, String> orderNote = orderNotesList.get(listPosition);

        String notedate;

        String author = orderNote.get("author");
        String customer_note = orderNote.get("customer_note");
        String note = orderNote.get("note");
        String dateOrDateTime = orderNote.get("date_created");

        // The raw date_created value is passed through General_Time.getDateTimeForDB before
        // display.
        notedate = General_Time.getDateTimeForDB(dateOrDateTime);

        viewHolder.authorView.setText(author + context.getString(R.string.on) + notedate);
        // With a null customer_note, the type label and body keep whatever the layout holds.
        if (customer_note != null) {
            if (customer_note.equals("false")) {
                viewHolder.ordernotetypeView.setText(R.string.privatenote);
                // Only the literal "false" marks a private note; either way its HTML body is
                // rendered and trailing blank lines removed.
                viewHolder.noteView.setText(General_Aux.noTrailingwhiteLines(Html.fromHtml(note, Html.FROM_HTML_MODE_COMPACT)));
            } else {
                // Any value other than "false", such as "true", is labelled as a customer note.
                viewHolder.ordernotetypeView.setText(R.string.customernote);
                viewHolder.noteView.setText(General_Aux.noTrailingwhiteLines(Html.fromHtml(note, Html.FROM_HTML_MODE_COMPACT)));
            }
        }

    }


    @Override
    public int getItemCount() {
        return orderNotesList.size();
    }


    @Override
    public long getItemId(int position) {
        // Positions double as ids, so the ids follow list order.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each row's holder tied to that position.
        return position;
    }

    @SuppressWarnings("CanBeFinal")
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView authorView;
        final TextView noteView;
        final TextView ordernotetypeView;

        ViewHolder(View view) {
            super(view);
            authorView = view.findViewById(R.id.ordernoteauthor);
            noteView = view.findViewById(R.id.ordernotenote);
            ordernotetypeView = view.findViewById(R.id.ordernotetype);
        }

        @Override
        public void onClick(View v) {
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition());
        }
    }


    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
