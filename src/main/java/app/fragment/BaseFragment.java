/*
 * onCreateView passes only the inflater and container to createView, dropping the saved state, so
 * subclasses only build their view. The helpers return the host context, which is null while
 * detached, or require it and throw while detached. requireHostActivity casts the host to
 * BaseActivity.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

/** A fragment of the app's screens: its view comes from createView. */
public abstract class BaseFragment extends Fragment {
    public abstract View createView(LayoutInflater inflater, ViewGroup group);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    public Context getHostContext() {
        return getContext();
    }

    /**
     * A host activity that is not a BaseActivity throws ClassCastException here.
     */
    public BaseActivity requireHostActivity() {
        return (BaseActivity) requireActivity();
    }

    public Context requireHostContext() {
        return requireContext();
    }
}
