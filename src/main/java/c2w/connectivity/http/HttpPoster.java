/*
 * Sends HTTP GET and POST requests one at a time on a worker thread that the constructor starts.
 * post and get put a Request on a bounded blocking FIFO. run takes requests in order and sends
 * each one with doSendRequest, falling back to doSendSegmentedRequest when a POST cannot be sent
 * whole. Progress, replies, errors and the final outcome reach the listener on the worker thread,
 * keyed by the caller's request id. destroy sets the terminated flag and wakes the worker so that
 * its loop ends.
 */
package c2w.connectivity.http;

import c2w.localization.GpTexts;
import c2w.util.storage.Log;
import c2w.util.string.strutil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Vector;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HttpPoster implements Runnable {
    private HttpPostListener owner;
    private Thread workerThread;
    private boolean terminated = false;
    private final Object wtExec;
    /**
     * Byte counters updated by the worker thread. bytesSent counts request text on every attempt,
     * retries and segments included.
     */
    private int bytesSent = 0;
    private int bytesReceived = 0;

    /*
     * implements a wrapper around thread-safe Vector, to be used as a FIFO queue
     */
    private class RequestQueue {
        private Vector queue;

        RequestQueue() {
            queue = new Vector();
        }

        synchronized boolean put(Request r) {
            // A put is accepted while 20 or fewer requests are waiting, so at most 21 can be
            // pending; a full queue makes post or get return false.
            if (queue.size() > 20) return false; //full
            queue.addElement(r);
            notify();
            return true;
        }

        /**
         * blocking get: waits until an item is present
         * @return the oldest request, or null if interrupted
         */
        synchronized Request get() {
            // Loops because wait() can return without an item. With the queue empty, termination
            // or an interrupt returns null; items already queued are still handed out after
            // termination, and run discards them.
            while (queue.isEmpty()) {
                if (terminated) return null;
                try {
                    wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
            Request req = (Request) queue.elementAt(0);
            queue.removeElementAt(0);
            return req;
        }

        synchronized boolean isEmpty() {
            return queue.isEmpty();
        }

        synchronized void kill() {
            // Uses the same monitor as get(), so a worker waiting there wakes up, sees terminated
            // and returns null.
            notify(); //wakes up a get() waiting for an item
        }
    }

    private class Request {
        String url;
        String request;
        String method;//GET or POST as in http spec
        int id;

        Request(String method, int id, String url, String request) {
            this.method = method;
            this.id = id;
            this.url = url;
            this.request = request;
        }
    }

    private RequestQueue requestQueue;
    private final Vector queue;
    private boolean allowHttpPost;

    /**
     * enqueue
     *
     * @param req the Request to be inserted in the queue
     * @return true if just enqueued, false if it won't be processed (poster has been terminated)
     */
    private boolean enqueue(Request req) {
        synchronized (queue) {
            if (!terminated) {
                queue.addElement(req);
                queue.notify();
                return true;
            }
        }
        return false;
    }

    public HttpPoster(HttpPostListener aListener) {
        owner = aListener;

        allowHttpPost = true;
        requestQueue = new RequestQueue();

        queue = new Vector();
        wtExec = new Object();
        workerThread = new Thread(this);
        workerThread.start();
    }

    /*
     * proxy for requestQueue.put()
     */
    public boolean post(int reqid, String url, String urlEncodedData) {
        if (allowHttpPost) {
            Log.log("enq POST");
            return requestQueue.put(new Request("POST", reqid, url, urlEncodedData));
        } else {
            return get(reqid, url, urlEncodedData);
        }
    }

    /*
     * enqueue a request to be sent via HTTP GET method.
     */
    public boolean get(int reqid, String url, String urlEncodedData) {
        Log.log("enq GET:" + url + "?" + urlEncodedData);
        return requestQueue.put(new Request("GET", reqid, url, urlEncodedData));
    }

    public int getSentLength() {
        return bytesSent;
    }

    public int getReceivedLength() {
        return bytesReceived;
    }

    public void run() {
        Request req = null;
        while (!terminated) {
            //blocks until an item is present or the queue is killed
            req = requestQueue.get();
            if (!terminated && req != null) {
                try {
                    int rc = doSendRequest(req, 0);
                    // A failed body write (-1) or a 411 reply makes a POST be resent in segments.
                    // The final code decides success, and only 200 counts as ok.
                    if (req.method.equals("POST") && (rc == -1 || rc == HttpConnection.HTTP_LENGTH_REQUIRED)) {
                        //then send segmented
                        rc = doSendSegmentedRequest(req);
                    }
                    owner.onHttpPostCompleted(req.id, rc == HttpConnection.HTTP_OK);
                } catch (IOException ioex) {
                    Log.log("IOEx: " + ioex.getMessage());
                    owner.onHttpPostError(req.id, "ioEX: " + ioex.getMessage());
                    owner.onHttpPostCompleted(req.id, false);
                } catch (SecurityException ioex) {
                    Log.log("SecEX: " + ioex.getMessage());
                    owner.onHttpPostError(req.id, "secEX: " + ioex.getMessage());
                    owner.onHttpPostCompleted(req.id, false);
                }
                if (queue.isEmpty()) {
                    Log.log("HTTP queue empty");
                }
            } //end if not terminated and req!=null
        } //end while not terminated


    }

    /**
     * Opens one connection per call, sends the request and reads the reply. Returns the HTTP
     * status, or -1 if writing the POST body failed; segNo only sets the number of progress dots.
     */
    private int doSendRequest(Request req, int segNo) throws IOException {
        int rc = -1;

        // Counted before connecting, so failed attempts are included.
        bytesSent += req.request.length();

        owner.onHttpPostStatus(req.id, GpTexts.get(GpTexts.S_CONNECTING));
        HttpConnection http = null;
        if (req.method.equals("GET")) {
            Log.log("proc.GET:" + req.url);
            // For GET the data is appended as a query string to req.url itself, which changes the
            // Request object.
            if (req.request.length() > 0) {
                req.url = req.url + "?";
                req.url += req.request;
                Log.log("?" + req.request);
            }
        }
        http = (HttpConnection) Connector.open(req.url);
        owner.onHttpPostStatus(req.id, GpTexts.get(GpTexts.S_CONNECTED));
        try {
            http.setRequestMethod(req.method);
            if (req.method.equals("POST")) {
                Log.log("proc.POST");
                http.setRequestProperty("User-Agent",
                        "Profile/MIDP-2.0 Configuration/CLDC-1.0");
                http.setRequestProperty("Content-Language", "en-US");
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Content-Length is the character count, which matches the byte count only for
                // single-byte text such as URL-encoded data.
                http.setRequestProperty("Content-Length", String.valueOf(req.request.length()));

                DataOutputStream os = http.openDataOutputStream();
                boolean ok = true;
                try {
                    owner.onHttpPostStatus(req.id, GpTexts.get(GpTexts.S_SENDING));
                    os.write(req.request.getBytes());
                } catch (IOException ex) {
                    Log.log("doSendRequest() IOEx:" + ex.getMessage());
                    ok = false;
                } finally {
                    // The stream is closed even when the write fails. The failure is then returned
                    // as -1, so run() can try sending in segments.
                    os.close();
                }
                if (!ok) {
                    return -1;
                }
            }
            //read reply
            String sProgress = new String();
            // Shows segNo % 10 dots, so segment 12 shows two dots before the '+'.
            for (int nP = segNo % 10; nP-- > 0; ) {
                sProgress = sProgress + ".";
            }
            owner.onHttpPostStatus(req.id, GpTexts.get(GpTexts.S_SENDING) + sProgress + "+");
            Log.log("rb:" + http.getRequestMethod());
            rc = http.getResponseCode();

            owner.onHttpPostStatus(req.id, GpTexts.get(GpTexts.S_PROC_REPLY));
            String reply = "";

            // A reply body is read only for 200; other codes still pass an empty reply to
            // onHttpReply.
            if (rc == HttpConnection.HTTP_OK) {
                InputStream is = http.openInputStream();

                try {
                    int len = (int) http.getLength();
                    if (len > 0) {
                        //known length: read up to len bytes, growing the buffer as data arrives
                        int actual;
                        int remaining = len;
                        byte[] data = new byte[256];
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        while ((remaining > 0)
                                && ((actual = is.read(data, 0, Math.min(data.length, remaining))) != -1)) {
                            bos.write(data, 0, actual);
                            remaining -= actual;
                        }
                        reply = new String(bos.toByteArray());
                    } else {
                        //unknown length: read in blocks of buflen bytes
                        int ch;
                        int buflen = 256;
                        byte[] data = new byte[buflen];
                        int i = 0;
                        // Bytes collect in a 256-byte block that is added to reply when the next
                        // byte arrives. 600 bytes give 256 + 256 + 88, and the last part is
                        // appended after the loop.
                        while ((ch = is.read()) != -1) {
                            if (i >= buflen) {
                                reply += new String(data);
                                i = 0;
                            }
                            data[i++] = (byte) ch;
                        }
                        if (i > 0) {
                            reply += new String(data, 0, i);
                        }
                    }
                } finally {
                    is.close();
                }
            }

            bytesReceived += reply.length();
            String responsemessage = http.getResponseMessage();
            Log.log("reply: " + String.valueOf(rc) + ":" + responsemessage);
            owner.onHttpPostStatus(req.id, GpTexts.get(GpTexts.S_HAVE_REPLY) + String.valueOf(rc) + ":" + responsemessage);
            owner.onHttpReply(req.id, reply.trim());
        } finally {
            // The connection is closed even if reading the reply throws.
            http.close();
        }
        return rc;
    }

    /**
     * Segment size in payload characters. It is only ever lowered, so a reduction carries over to
     * later requests.
     */
    private int SEGSIZE = 1500;

    private int doSendSegmentedRequest(Request req) {
        String http = new String("http://");
        if (!req.url.toLowerCase().startsWith(http)) return HttpConnection.HTTP_BAD_REQUEST;

        int iPath = req.url.indexOf("/", http.length());
        if (iPath <= 0) return HttpConnection.HTTP_BAD_REQUEST;
        // host keeps the scheme, so segments go to a fixed script on the same server, and the
        // original path travels in the PATH field of the first segment.
        String host = req.url.substring(0, iPath);
        String path = req.url.substring(iPath);
        String key = "FAFAFADADADA";
        String url2 = new String(host + "/api/segpost.php");
        String payload = req.request;
        int len = payload.length();
        int start = 0;
        int end;
        int segNo = 0;
        String subRequest;
        StringBuffer sb;
        Request subReq;
        int retcode = HttpConnection.HTTP_OK;
        try {
            // The key is the local Bluetooth address, or a fixed fallback when Bluetooth is
            // unavailable, followed by the current time in milliseconds, so every segment of one
            // upload shares it.
            key = LocalDevice.getLocalDevice().getBluetoothAddress();
        } catch (BluetoothStateException e) {
            key = "00ABADCAFE00";
        }
        key += String.valueOf(new Date().getTime());

        Log.log("Segmenting request of " + String.valueOf(len) + " bytes");
        Log.log("host:" + host);
        Log.log("path:" + path);
        Log.log("url2:" + url2);
        Log.log("key:" + key);

        // Stops at the first non-200 code or when the payload runs out. With 3200 characters and
        // SEGSIZE 1500 the segments are 0-1500, 1500-3000 and 3000-3200, numbered 0 to 2; only the
        // first carries PATH and only the last carries LASTSEG=1.
        while ((retcode == HttpConnection.HTTP_OK) && (start < len)) {
            end = start + SEGSIZE;
            if (end >= len) {
                end = len;
            }

            sb = new StringBuffer();
            sb.append("KEY=" + strutil.urlEncode(key));
            sb.append("&SEGNO=" + strutil.urlEncode(String.valueOf(
                    segNo)));
            if (start == 0) {
                sb.append("&PATH=" + strutil.urlEncode(path));
            }
            if (end == len) {
                sb.append("&LASTSEG=1");
            }
            sb.append("&PAYLOAD=" + strutil.urlEncode(payload.substring(start, end)));
            subRequest = sb.toString();
            Log.log("request length: " + (subRequest.length()));

            // Each segment goes out as its own request with the original method and id, so the
            // listener gets status and reply callbacks for every segment.
            subReq = new Request(req.method, req.id, url2, subRequest);

            try {
                retcode = doSendRequest(subReq, segNo);
                //server wants a length: retry the same segment with a smaller size
                if ((retcode == HttpConnection.HTTP_LENGTH_REQUIRED) && (SEGSIZE > 200)) {
                    retcode = HttpConnection.HTTP_OK;
                    // start and segNo stay the same, so the same segment is resent shorter, going
                    // from 1500 to 1400. Once SEGSIZE is down to 200, a 411 is returned instead.
                    SEGSIZE -= 100;
                    Log.log("Retrying with SEGSIZE=" + String.valueOf(
                            SEGSIZE));
                    continue;
                }
            } catch (IOException ioe) {
                // An I/O failure ends the upload with code 0, which run() reports as not ok.
                retcode = 0;
                break;
            }

            // Advances by the same SEGSIZE used to compute end, so segments neither overlap nor
            // skip; end is clamped to len for the last one.
            start += SEGSIZE;
            segNo++;
        }
        Log.log("End of segmented request: " + String.valueOf(retcode));
        return retcode;
    }

    void destroy() {
        // The flag is set before the worker is woken, so the woken get() sees it and returns null;
        // a request already being sent finishes first.
        terminated = true;
        requestQueue.kill();
        synchronized (wtExec) {
            wtExec.notify();
        }
    }

}
