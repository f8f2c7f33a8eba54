/*
 * Casts the fragment by kind, appends the reply's names to its items, updates lastPage and clears
 * loading. It then hides the progress bar and refreshes the adapter, showing the empty view only
 * while items is still empty. All three kinds share the same parsing and display and differ only
 * in which fields they read.
 */
package app.response;

import android.util.Log;
import android.view.View;

import app.adapter.FrameAdapter;
import app.gallery.LandscapeFrameFragment;
import app.gallery.PortraitFrameFragment;
import app.gallery.SquareFrameFragment;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of frames from the server, {"data":[names],"last_page":K}: the names are added to the
 * fragment's items; kind 11 landscape, 12 portrait, any other square.
 */
public final class ResponseHandler implements Response.Listener<String> {
    public final int kind;
    public final Object fragment;

    public ResponseHandler(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 11: {
                LandscapeFrameFragment f = (LandscapeFrameFragment) fragment;
                // On an unreadable reply lastPage keeps its old value, while any names parsed
                // before the failure stay in items.
                f.lastPage = append(response, f.items, f.lastPage);
                f.loading = false;
                show(f.adapter, f.items, (View) f.binding.q, (View) f.binding.p);
                break;
            }
            case 12: {
                PortraitFrameFragment f = (PortraitFrameFragment) fragment;
                f.lastPage = append(response, f.items, f.lastPage);
                f.loading = false;
                show(f.adapter, f.items, (View) f.binding.progressBar, (View) f.binding.emptyView);
                break;
            }
            default: {
                SquareFrameFragment f = (SquareFrameFragment) fragment;
                f.lastPage = append(response, f.items, f.lastPage);
                f.loading = false;
                show(f.adapter, f.items, (View) f.binding.progressBar, (View) f.binding.emptyView);
                break;
            }
        }
    }

    /** Adds the page's names to items and returns the last page, or lastPage on a reply it cannot read. */
    private static int append(String response, ArrayList items, int lastPage) {
        try {
            JSONObject reply = new JSONObject(response);
            JSONArray data = reply.getJSONArray("data");
            // Example: {"data":["a.png","b.png"],"last_page":4} adds two names and returns 4.
            for (int i = 0; i < data.length(); i++) {
                items.add(data.getString(i));
            }
            // Read after the loop, so a reply without last_page still leaves its names in items.
            return reply.getInt("last_page");
        } catch (JSONException e) {
            Log.e("ResponseHandler", "Unreadable frames page", e);
            return lastPage;
        }
    }

    private static void show(FrameAdapter adapter, ArrayList items, View progressBar, View emptyView) {
        progressBar.setVisibility(View.GONE);
        // notifyDataSetChanged rebinds every row, not just the newly added range.
        adapter.notifyDataSetChanged();
        // The empty view stays visible only while no names have arrived at all, including after an
        // unreadable first page.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
