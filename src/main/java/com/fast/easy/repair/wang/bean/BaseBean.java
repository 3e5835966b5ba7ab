/*
 * Common Serializable base for the response beans; it adds no fields of its own.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;

}
