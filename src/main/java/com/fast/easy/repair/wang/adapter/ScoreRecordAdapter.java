package com.fast.easy.repair.wang.adapter;

import android.content.Context;

/**
 * Adapter for my point records: the rows of QuestionMySeeDetailAdapter, which lists point changes.
 */
public class ScoreRecordAdapter extends QuestionMySeeDetailAdapter {

    public ScoreRecordAdapter(Context context) {
        super(context);
    }
}
