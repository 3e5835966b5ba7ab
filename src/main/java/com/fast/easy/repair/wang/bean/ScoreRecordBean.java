package com.fast.easy.repair.wang.bean;

/**
 * Paged response of my point records: the same page of point changes as QuestionMySeeDetailBean.
 */
public class ScoreRecordBean extends QuestionMySeeDetailBean {
	private static final long serialVersionUID = 1L;

}
