/*
 * Holds a parsed reply listing open questions: an int code and a plain list of entries. There is
 * no page number or total, so the whole result comes in one reply. Each entry keeps only the id,
 * asker name, reward point, text and reply count.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待回答的高分问题: a code and the open questions with the highest reward (/bbs/listHighWait).
 */
public class QuestionWaitBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	/**
	 * A list straight under data rather than a page object, so there is no pageNumber to advance
	 * and no further page to request.
	 */
	private List<QuestionWaitDataBean> data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<QuestionWaitDataBean> getData() {
		return data;
	}

	public void setData(List<QuestionWaitDataBean> data) {
		this.data = data;
	}

	/**
	 * One open question: asker, reward points, text and answer count.
	 */
	public static class QuestionWaitDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;
		/**
		 * Whole points as an int, 0 when absent.
		 */
		private int point;
		private String content;
		private int replys;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getPoint() {
			return point;
		}

		public void setPoint(int point) {
			this.point = point;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getReplys() {
			return replys;
		}

		public void setReplys(int replys) {
			this.replys = replys;
		}
	}
}
