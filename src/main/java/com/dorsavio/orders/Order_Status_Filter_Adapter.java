/*
 * Supplies a ListView with a single-choice list of order statuses drawn as radio buttons. The
 * chosen status lives in the public selectedStatus. It starts null, so the first row equal to
 * defaultSelected is checked, and from then on rows are compared with selectedStatus. Both getView
 * and each radio's change listener write it. Statuses in Order_Details.defaultStates get a
 * readable label and status colours from General_Aux, while any other status shows its raw text in
 * neutral colours, with separate dark-mode choices.
 */
package com.dorsavio.orders;

import static com.dorsavio.general.General_Aux.color;
import static com.dorsavio.general.General_Aux.colorFromString;
import static com.dorsavio.general.General_Aux.isDarkMode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dorsavio.R;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;

import java.util.ArrayList;

public class Order_Status_Filter_Adapter extends BaseAdapter {
    /**
     * Raw status keys, one per row, in display order.
     */
    private final ArrayList<String> states;

    private final LayoutInflater layoutInflater;
    /**
     * Null until a row matching defaultSelected is drawn or a radio is checked; callers read it to
     * learn the choice.
     */
    public String selectedStatus = null;

    public String defaultSelected;

    public Order_Status_Filter_Adapter(Context aContext, ArrayList<String> listData, String defaultSelected) {
        this.states = listData;
        layoutInflater = LayoutInflater.from(aContext);
        this.defaultSelected = defaultSelected;
    }

    @Override
    public int getCount() {
        return states.size();
    }

    @Override
    public Object getItem(int position) {
        return states.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "ViewHolder", "UseCompatTextViewDrawableApis", "UseCompatLoadingForDrawables", "CutPasteId"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so the check state and
        // listener never carry over from another row.
        convertView = layoutInflater.inflate(R.layout.row_order_status_filter, null);

        RadioButton radioButton = convertView.findViewById(R.id.radio);
        radioButton.setTag(position);
        final LinearLayout cardView = convertView.findViewById(R.id.cardview);

        // Throws if defaultSelected is null while nothing is selected yet.
        if (selectedStatus == null ? defaultSelected.equals(states.get(position)) : selectedStatus.equals(states.get(position))) {
            radioButton.setChecked(true);
            selectedStatus = states.get(position);
        }

        String originalStatus = states.get(position);
        String formattedStatus = originalStatus;

        // When no readable label can be found, the raw status stays as the text.
        try {
            formattedStatus = General_Aux.stringFromString(states.get(position));
        } catch (Exception ignored) {
        }

        // In a ListView, focusable children would take the row's item clicks, so the radio and the
        // card are kept unfocusable.
        radioButton.setFocusableInTouchMode(false);
        radioButton.setFocusable(false);

        cardView.setFocusableInTouchMode(false);
        cardView.setFocusable(false);
        // Only a check is recorded, so the last radio checked decides selectedStatus.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) selectedStatus = states.get(position);
        });

        if (Order_Details.defaultStates.contains(originalStatus)) {
            radioButton.setText(formattedStatus);
            try {
                // In dark mode the card is transparent and the text takes the status colour; in
                // light mode the card takes the status colour instead.
                if (isDarkMode()) {
                    cardView.setBackgroundColor(color(android.R.color.transparent));
                    radioButton.setTextColor(colorFromString(states.get(position), ""));
                } else
                    cardView.setBackgroundColor(colorFromString(states.get(position), ""));
            } catch (Exception ignored) {
            }
        } else {
            // Custom statuses show their raw text on the neutral status_all background, or in
            // white on a transparent card in dark mode.
            radioButton.setText(originalStatus);
            if (isDarkMode()) {
                cardView.setBackgroundColor(General_Context.getAppContext().getResources().getColor(android.R.color.transparent, null));
                radioButton.setTextColor(General_Context.getAppContext().getResources().getColor(R.color.white, null));
            } else {
                cardView.setBackgroundColor(General_Context.getAppContext().getResources().getColor(R.color.status_all, null));
                radioButton.setTextColor(General_Context.getAppContext().getResources().getColor(R.color.black, null));

            }
        }

        return convertView;
    }
}
