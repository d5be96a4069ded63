/*
 * Callbacks reporting a request's status, errors, reply and completion, keyed by request id.
 */
package c2w.connectivity.http;

public interface HttpPostListener {
	void onHttpPostStatus(int reqid, String status);
	void onHttpPostError(int reqid, String error);
	void onHttpReply(int reqid, String reply);
	void onHttpPostCompleted(int reqid, boolean ok);
}
