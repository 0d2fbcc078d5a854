/*
 * Binds a list of chapter titles into rows whose ViewHolder inflates item_row as a bare TextView;
 * a tapped row starts PdfActivity with the title as "chapters" and its list index as
 * "pdfPosition". ItemsAdapter reuses the same ViewHolder for its rows.
 */
package app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.a9thmaths.PdfActivity;
import com.dravaro.a9thmaths.R;

import java.util.List;

/**
 * Lists the chapter names; a tapped row opens that chapter's PDF.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    private final List<String> items;

    public ChapterAdapter(List<String> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(items.get(position));
        // The lambda captures this bind's position and is replaced at every bind, so a recycled
        // row sends its current index, e.g. the fifth row sends 4.
        holder.text.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, PdfActivity.class);
            intent.putExtra("chapters", items.get(position));
            intent.putExtra("pdfPosition", position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row of one line of text; the list screens' adapters use it too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
            // The root view of item_row must be a TextView, or this cast throws.
            text = (TextView) itemView;
        }
    }
}
