package com.dorsavio.logs;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given size, in pixels, between consecutive rows of a list.
 */
public class Logs_Adapter_Divider extends RecyclerView.ItemDecoration {

    private final int size;

    public Logs_Adapter_Divider(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every row but the first gets the gap above it, so nothing is added before the first or
        // after the last row.
        if (parent.getChildAdapterPosition(view) > 0) {
            // Only the top is set. A view being removed reports position -1 and gets no gap.
            outRect.top = size;
        }
    }
}
