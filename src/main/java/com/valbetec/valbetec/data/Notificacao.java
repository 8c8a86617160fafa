package com.valbetec.valbetec.data;

/**
 * A notification: user id (first), time (second), kind (third: 0 comment, 1 like, 2 follow), user name (fourth) and painting title (fifth).
 */
public class Notificacao {
	public String first;
	public String second;
	public String third;
	public String fourth;
	public String fifth;
}
