/*
 * Holds one session's text buffers (key, IV, tag, nonce, counter, data and others) with a few
 * status flags and counters. reset empties every buffer and sets the flags back to their starting
 * values. Only four buffers can be read from outside, through getters that return their text.
 */
package BelraRa;

public class SessionBuffers implements Cloneable
{
	private TextBuffer headerBuffer = new TextBuffer(); 
	private TextBuffer keyBuffer = new TextBuffer();
	private TextBuffer ivBuffer = new TextBuffer(); 
	private TextBuffer tagBuffer = new TextBuffer(); 
	private TextBuffer aadBuffer = new TextBuffer(); 
	private TextBuffer cipherBuffer = new TextBuffer(); 
	private TextBuffer nonceBuffer = new TextBuffer(); 
	private TextBuffer plainBuffer = new TextBuffer(); 
	private TextBuffer counterBuffer = new TextBuffer(); 
	private TextBuffer macBuffer = new TextBuffer(); 
	private TextBuffer inputBuffer = new TextBuffer(); 
	private TextBuffer outputBuffer = new TextBuffer(); 
	private TextBuffer blockBuffer = new TextBuffer(); 
	private TextBuffer dataBuffer = new TextBuffer();  
	private boolean active = false; 
	private long position =0L; 
	private boolean encrypting = false; 
	private boolean finished = false; 
	private int blockCount = 0;  
	private boolean failed = false;
	private TextBuffer extraBuffer= new TextBuffer();
	private TextBuffer trailerBuffer= new TextBuffer();
	
	/**
	 * The constructor calls reset, so a new instance starts in the same state as one that has just
	 * been reset.
	 */
	public SessionBuffers() { reset(); }

	public void reset()
	{
		this.active = false;
		this.position =0L;
		this.encrypting = false;
		this.finished = false;
		this.blockCount =0;
		this.failed = false;
		this.headerBuffer.clear(); 
		this.keyBuffer.clear();
		this.ivBuffer.clear();
		this.tagBuffer.clear(); 
		this.aadBuffer.clear(); 
		this.cipherBuffer.clear(); 
		this.nonceBuffer.clear(); 
		this.plainBuffer.clear(); 
		this.counterBuffer.clear(); 
		this.macBuffer.clear(); 
		this.inputBuffer.clear(); 
		this.outputBuffer.clear(); 
		this.blockBuffer.clear(); 
		this.dataBuffer.clear();
		this.extraBuffer.clear();
		this.trailerBuffer.clear();
	}


	public String getTagBuffer() {  return this.tagBuffer.getText(); }
	public String getNonceBuffer() { return this.nonceBuffer.getText(); }
	public String getCounterBuffer() { return this.counterBuffer.getText();  }
	public String getDataBuffer() { return this.dataBuffer.getText(); }
	/**
	 * Object.clone copies field references, so a clone shares its TextBuffer objects with the
	 * original, and reset on either clears the buffers of both.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException { return super.clone();} 
}
