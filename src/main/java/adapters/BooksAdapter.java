/*
 * Backs a grid of books held as JSON objects: getView fills one text cell per book with its "name"
 * and sets a click listener that starts ChaptersActivity with the book's "id" and "name" as the
 * "bookID" and "bookName" extras. The context and books fields must be set before the grid asks
 * for rows, and each entry must be a JSONObject or the cast in getView throws.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravaro.a9thmaths.R;
import com.dravaro.a9thmaths.activity.ChaptersActivity;

import org.json.JSONObject;

import java.util.List;

/**
 * The books grid: a cell shows a book's name, and a tapped book opens its chapters.
 */
public class BooksAdapter extends BaseAdapter {
    public Context context;
    public List books;

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; the listener is set again below on every call, so a
        // reused cell always opens the book now at its position.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
        JSONObject book = (JSONObject) books.get(position);
        cell.setText(book.optString("name"));
        cell.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChaptersActivity.class);
            intent.putExtra("bookID", book.optString("id"));
            intent.putExtra("bookName", book.optString("name"));
            context.startActivity(intent);
        });
        return cell;
    }
}
