package com.fast.easy.repair.wang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows one fragment per tab in the container: the first at once, then the one whose button is
 * checked in the RadioGroup (the n-th button shows the n-th fragment), hiding the others.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private FragmentActivity fragmentActivity;
    private List<Fragment> fragments;
    private int fragmentContentId;
    private RadioGroup rgs;
    private int currentTab;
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
            if (rgs.getChildAt(i).getId() == checkedId && i != currentTab) {
                // The tabs stay added, so a reply that comes after its tab was left still finds the fragment
                // attached; the tab shown again resumes, which refreshes it.
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
                fragments.get(currentTab).onPause();
                if (fragment.isAdded()) {
                    fragment.onResume();
                } else {
                    ft.add(fragmentContentId, fragment);
                }
                ft.hide(fragments.get(currentTab)).show(fragment).commit();
                currentTab = i;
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
