package c2w.connectivity.socket;

import java.io.IOException;
import java.io.OutputStream;

public class Sender extends Thread {

	private OutputStream os;
	private String message;
	private boolean terminated = false;
	private SocketListener owner;
	
	public Sender(OutputStream os, SocketListener owner) {
		message = null;
		this.os = os;
		this.owner = owner;
		start();
	}

	/**
	 * Sends the supplied message to the gateway.
	 */
	synchronized public void send(String msg) {
		if (!terminated) {
			// Messages queued before the worker picks them up are joined and written in one go.
			message = (message == null) ? msg : message + msg; // keep what is not sent yet
			notify();
		}
	}


	/** 
	 * Worker entry point. Sends messages as they come.
	 */
	public synchronized void run() {
		// The monitor is held except inside wait(), so send() blocks while a write is in progress.
		while (!terminated) {
			while (message == null && !terminated) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}
			if (terminated) {
				message = null;
				break;
			}
			try {
				os.write(message.getBytes());
				os.flush();
			} catch (IOException ioe) {
				// An I/O error drops the message but keeps the worker running, while any other
				// error stops it. Both report with id -1.
				owner.onSocketError(
						-1, "IOEtx:" + ioe.toString());
			} catch (Exception e) {
				owner.onSocketError(
						-1,	"Etx:" + e.toString());
				terminated = true;
			}
			message = null;
		}
	}
	
	/**
	 * Does nothing.
	 */
	public void abort() {
		
	}
	
	/**
	 * Stops the worker
	 */
	public synchronized void shutdown() {
		terminated = true;
		notify();
	}

	/**
	 * Returns true if no send process is on-going
	 */
	public boolean isIdle() {
		return message == null;
	}
}
