package com.fast.easy.repair.wang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows one fragment per tab in the container: the first at once, then the one whose button is
 * checked in the RadioGroup (the n-th button shows the n-th fragment).
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private FragmentActivity fragmentActivity;
    private List<Fragment> fragments;
    private int fragmentContentId;
    private RadioGroup rgs;
    private OnGroupCheckedChangedListener onGroupCheckedChangedListener;

    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs) {
        this.fragmentActivity = fragmentActivity;
        this.fragments = fragments;
        this.fragmentContentId = fragmentContentId;
        this.rgs = rgs;
        fragmentActivity.getSupportFragmentManager().beginTransaction().add(fragmentContentId, fragments.get(0)).commit();
        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        for (int i = 0; i < rgs.getChildCount(); i++) {
            // The fragment is replaced, so the tab shown again builds its view and resumes anew.
            if (rgs.getChildAt(i).getId() == checkedId) {
                fragmentActivity.getSupportFragmentManager().beginTransaction().replace(fragmentContentId, fragments.get(i)).commit();
            }
        }
    }

    public void setOnGroupCheckedChangedListener(OnGroupCheckedChangedListener onGroupCheckedChangedListener) {
        this.onGroupCheckedChangedListener = onGroupCheckedChangedListener;
    }

    /**
     * Told of tab changes; the host subclasses it with an empty body.
     */
    public static class OnGroupCheckedChangedListener {
    }
}
