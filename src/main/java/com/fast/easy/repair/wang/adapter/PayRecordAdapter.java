package com.fast.easy.repair.wang.adapter;

import android.content.Context;

/**
 * Adapter for pay records: the rows of RechargeRecordAdapter (order id, account, price, time, state).
 */
public class PayRecordAdapter extends RechargeRecordAdapter {

    public PayRecordAdapter(Context context) {
        super(context);
    }
}
