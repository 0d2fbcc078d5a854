/*
 * Binds a list of JSON objects into one-line rows built by ChapterAdapter.ViewHolder, showing each
 * object's "name"; the kind fixed at construction picks what a tap starts. With kind 0 a tap views
 * the object's "link" as a URI; otherwise it starts PdfActivity with the name and the value of the
 * field whose key ChaptersActivity's subjectKey holds.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.ChapterAdapter;

import com.dravaro.a9thmaths.activity.ChaptersActivity;
import com.dravaro.a9thmaths.activity.PdfActivity;

import org.json.JSONObject;

import java.util.List;

/**
 * Lists apps (kind 0: a tapped app opens its link) or chapters (kind 1: a tapped chapter opens its
 * PDF of the kind that ChaptersActivity's subjectKey names).
 */
public class ItemsAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    public Context context;
    public List items;
    /**
     * 0 for apps; any other value takes the chapter branch, which casts context to
     * ChaptersActivity, so the context must then be one or the tap throws.
     */
    private final int kind;

    public ItemsAdapter(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public ChapterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChapterAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterAdapter.ViewHolder holder, int position) {
        JSONObject item = (JSONObject) items.get(position);
        holder.text.setText(item.optString("name"));
        holder.text.setOnClickListener(v -> {
            Intent intent;
            if (kind == 0) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.optString("link")));
            } else {
                intent = new Intent(context, PdfActivity.class);
                intent.putExtra("pdfName", item.optString("name"));
                intent.putExtra("pdfUrl", item.optString(((ChaptersActivity) context).subjectKey));
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
