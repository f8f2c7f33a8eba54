/*
 * Lists landscape frames in a two-column grid that loads more pages on scroll and filters by
 * search text. createView checks that every required view exists, builds the binding and an
 * adapter over items, and fetches the current page only when items is empty. It then attaches a
 * PaginationScrollListener and a SearchTextWatcher, both with type 0. Those two read and update
 * page, loading, lastPage, items and filtered, and the listener calls loadPage for each further
 * page.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ItemClickHandler;
import base.BaseActivity;
import app.adapter.FrameAdapter;
import app.binding.ViewFinder;
import app.error.ErrorHandler;
import app.fragment.BaseFragment;
import app.queue.QueueFactory;
import app.request.TextRequest;
import app.response.ResponseHandler;
import app.text.TextJoiner;

import bindings.LandscapeBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class LandscapeFrameFragment extends BaseFragment {
	/**
	 * Full list the adapter is created on; the search watcher copies matching names from it into
	 * filtered.
	 */
	public final ArrayList items = new ArrayList();
	public int page = 1;
	/**
	 * Set by loadPage; the scroll listener requests nothing more while it is true.
	 */
	public boolean loading = false;
	/**
	 * Bound for paging: a further page is requested only while page is at most lastPage.
	 */
	public int lastPage = 1;
	public final ArrayList filtered = new ArrayList();
	public LandscapeBinding binding;
	public FrameAdapter adapter;

	/**
	 * Sets loading and shows the progress bar before queuing a text request, so scrolling during
	 * the fetch cannot start a second load; the address joins the page number with the landscape
	 * query text and asks for 12 items.
	 */
	public final void loadPage(int page) {
		this.loading = true;
		((ProgressBar) this.binding.q).setVisibility(0);
		QueueFactory.create(this.getHostContext()).add(new TextRequest(TextJoiner.join(page, "https://frames.example/api/all_photo_frame_new/?key=landscape/&page=", "&limit=12"), new ResponseHandler(11, this), new ErrorHandler(10, this)));
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup group) {
		View view = inflater.inflate(2131492921, group, false);
		// id is set before each lookup, so if one returns null the exception names that view; e.g.
		// a missing recycler view leaves id at the recycler view's value.
		int id = 2131296471;
		LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChild(view, 2131296471);
		if(emptyLayout != null) {
			id = 2131296710;
			ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(view, 2131296710);
			if(progressBar != null) {
				id = 2131296716;
				RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(view, 2131296716);
				if(recyclerView != null) {
					id = 2131296738;
					TextInputEditText searchInput = (TextInputEditText) ViewFinder.findChild(view, 2131296738);
					if(searchInput != null) {
						id = 2131296739;
						TextInputLayout searchLayout = (TextInputLayout) ViewFinder.findChild(view, 2131296739);
						if(searchLayout != null) {
							id = 2131296864;
							NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChild(view, 2131296864);
							if(scrollView != null) {
								RelativeLayout root = (RelativeLayout) view;
								this.binding = new LandscapeBinding(emptyLayout, progressBar, recyclerView, searchInput, 17);
								searchInput.clearFocus();
								BaseActivity activity = this.requireHostActivity();
								ItemClickHandler clickHandler = new ItemClickHandler(3, this);
								ArrayList items = this.items;
								this.adapter = new FrameAdapter(activity, 2131492903, items, "landscape/", clickHandler);
								this.requireHostContext();
								((RecyclerView) this.binding.r_3).setLayoutManager(new GridLayoutManager(requireHostContext(), 2));
								((RecyclerView) this.binding.r_3).setAdapter(this.adapter);
								// Items kept from an earlier view are reused; a fetch runs only
								// for an empty list.
								if(this.items.isEmpty()) {
										this.loadPage(this.page);
								}

								((RecyclerView) this.binding.r_3).addOnScrollListener(new PaginationScrollListener(0, this));
								((TextInputEditText) this.binding.s).addTextChangedListener(new SearchTextWatcher(0, this));
								return view;
							}
						}
					}
				}
			}
		}

		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}
}
