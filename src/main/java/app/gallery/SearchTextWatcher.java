/*
 * Filters a frame fragment's item names as the search text changes, with type choosing the
 * fragment: 0 landscape, 1 portrait, any other value square. On each change, onTextChanged
 * rebuilds that fragment's filtered list from items and points the adapter at it. It then
 * refreshes the grid and shows the empty layout only when nothing matches.
 */
package app.gallery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {
	/**
	 * Picks the owner's class in onTextChanged; owner must be the matching fragment or the cast
	 * fails.
	 */
	public final int type;
	public final BaseFragment owner;

	public SearchTextWatcher(int type, BaseFragment owner) {
		this.type = type;
		this.owner = owner;
	}

	private void onFilterEdited(Editable editable) {}

	private void onFilterCleared(Editable editable) {}

	private void onFilterReset(Editable editable) {}

	private void onFilterChangedBefore(int i, int start, int count, CharSequence s) {}

	private void onFilterChangedAfter(int i, int start, int count, CharSequence s) {}

	private void onFilterChangedNow(int i, int start, int count, CharSequence s) {}

	@Override
	public final void afterTextChanged(Editable editable) {
		int type = this.type;
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
		int type = this.type;
	}

	@Override
	public final void onTextChanged(CharSequence query, int start, int before, int count) {
		switch (this.type) {
		case 0: {
			String s = query.toString();
			LandscapeFrameFragment f = (LandscapeFrameFragment) this.owner;
			ArrayList filtered = f.filtered;
			// filtered is reused, so it is cleared first; an empty query copies every item back.
			filtered.clear();
			if(s.isEmpty()) {
				filtered.addAll(f.items);
			} else {
				// The query is lowercased with the default locale and split on runs of whitespace;
				// an item is kept only if its lowercased text contains every token. For example,
				// "Blue  Sky" gives blue and sky, which keeps "Sky Blue Frame" but not "Blue Sea".
				// A leading space yields an empty first token, which every string contains.
				String[] split = s.toLowerCase(Locale.getDefault()).split("\\s+");
				loop:
				for(String item : (ArrayList<String>) f.items) {
					String lower = item.toLowerCase(Locale.getDefault());
					for(String split_ : split) {
						if(!lower.contains(split_)) continue loop;
					}
					filtered.add(item);
				}
			}
			// The adapter shows filtered instead of items until the next text change.
			f.adapter.items = filtered;
			f.adapter.notifyDataSetChanged();
			if(filtered.isEmpty()) {
				((LinearLayout) f.binding.p).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) f.binding.p).setVisibility(View.GONE);
			}
			break;
		}
		case 1: {
			String s = query.toString();
			PortraitFrameFragment f = (PortraitFrameFragment) this.owner;
			ArrayList filtered = f.filtered;
			filtered.clear();
			if(s.isEmpty()) {
				filtered.addAll(f.items);
			} else {
				String[] split = s.toLowerCase(Locale.getDefault()).split("\\s+");
				loop:
				for(String item : (ArrayList<String>) f.items) {
					String lower = item.toLowerCase(Locale.getDefault());
					for(String split_ : split) {
						if(!lower.contains(split_)) continue loop;
					}
					filtered.add(item);
				}
			}
			f.adapter.items = filtered;
			f.adapter.notifyDataSetChanged();
			if(filtered.isEmpty()) {
				((LinearLayout) f.binding.emptyView).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) f.binding.emptyView).setVisibility(View.GONE);
			}
			break;
		}
		default: {
			String s = query.toString();
			SquareFrameFragment f = (SquareFrameFragment) this.owner;
			ArrayList filtered = f.filtered;
			filtered.clear();
			if(s.isEmpty()) {
				filtered.addAll(f.items);
			} else {
				String[] split = s.toLowerCase(Locale.getDefault()).split("\\s+");
				loop:
				for(String item : (ArrayList<String>) f.items) {
					String lower = item.toLowerCase(Locale.getDefault());
					for(String split_ : split) {
						if(!lower.contains(split_)) continue loop;
					}
					filtered.add(item);
				}
			}
			f.adapter.items = filtered;
			f.adapter.notifyDataSetChanged();
			if(filtered.isEmpty()) {
				((LinearLayout) f.binding.emptyView).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) f.binding.emptyView).setVisibility(View.GONE);
			}
			break;
		}
    }
	}
}
