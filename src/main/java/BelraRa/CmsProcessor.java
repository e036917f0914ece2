package BelraRa;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * CMS/PKCS#7/S/MIME processor configuration. It manages configuration properties
 * (algorithms, certificates, logging options), exposes helper methods to set content,
 * algorithms and OAEP parameters, and writes log output to a listener and a log file.
 */
public class CmsProcessor extends CryptoComponent implements LogTarget, LogFileTarget {
                private boolean certificateCheck = true;
                private boolean verifyChain = false;
                private boolean detachedMode = false;
                private boolean encrypting = false;
/**
 * Indicates whether a timestamp for the signature should be generated.
 * Defaults to true.
 */
                private boolean generateSignatureTimestamp = true;
                private boolean signing = false;
                private boolean detachedContent = false;
/**
 * Indicates whether OAEP is required; defaults to false.
 */
                private boolean requireOaep = false;
/**
 * Indicates whether PSS padding is required; defaults to false.
 */
                private boolean requirePss = false;
                private boolean verifying = false;
/**
 * Instructs to compress before signing; defaults to false.
 */
                private boolean compressBeforeSign = false;
/**
 * Instructs to wrap digests as DigestInfo; default is true.
 */
                private boolean wrapDigestInfo = true;
/**
 * Instructs whether to include headers; default is true.
 */
                private boolean includeHeaders = true;
                private boolean verifyCertificates = true;
/**
 * Instructs to use randomized filling; default is true.
 */
                private boolean useRandomFilling = true;
                private boolean strictParsing = false;
/**
 * Indicates whether internal headers should be included; default is
 * true.
 */
                private boolean includeInternalHeaders = true;
/**
 * Indicates whether algorithm OIDs are used; default is false.
 */
                private boolean useAlgorithmOids = false;
/**
 * Indicates whether the signing-certificate-v2 attribute is used.
 *
 * Default: false.
 */
                private boolean useSigningCertificateV2 = false;
                private Vector certificates = new Vector();
                private Vector keys = new Vector();
                private Vector recipients = new Vector();
                private SignerInfoSource signerInfo = null;
/**
 * Specifies the RSA-OAEP hash algorithm.
 *
 * Default: "sha256".
 */
                private String oaepRsaHashAlgorithm = "sha256";
/**
 * Specifies the MGF1 hash algorithm.
 *
 * Default: "".
 */
                private String oaepMgf1HashAlgorithm = "";
/**
 * Specifies the RSA-OAEP parameters. Default: "".
 */
                private String oaepParams = "";
/**
 * Sets the type of content being encrypted or signed. Defaults to
 * id-data.
 *
 * Default: "1.2.840.113549.1.7.1".
 */
                private String contentTypeOid = "1.2.840.113549.1.7.1";
/**
 * Sets the timestamp for the signature.
 *
 * Default: "".
 */
                private String signatureTimeStamp = "";
/**
 * Specifies the encryption algorithm.
 *
 * Default: "".
 */
                private String algorithm = "";
/**
 * Specifies the digest algorithm to use.
 *
 * Default: "".
 */
                private String digestAlgorithm = "";
                private String recipientFlags = "";
/**
 * Specifies the recipient certificate.
 *
 * Default: "".
 */
                private String recipientCert = "";
/**
 * Specifies the file of the recipient's certificate.
 *
 * Default: "".
 */
                private String recipientCertFile = "";
/**
 * Input message headers.
 *
 * Default: "".
 */
                private String inputMessageHeaders = "";
                private String signerName = "";
/**
 * Output message headers.
 *
 * Default: "".
 */
                private String outputMessageHeaders = "";
/**
 * Sets the Content-Type of the input.
 *
 * Default: "".
 */
                private String inputContentType = "";
/**
 * Sets the Content-Transfer-Encoding of the input.
 *
 * Default: "".
 */
                private String inputContentTransferEncoding = "";
                private String logFileName = "";
                private String logDirectory = "";
                private String logPath = "";
                /**
                 * Overwritten to 0 by reset(), which the constructor calls. The effective starting
                 * format is therefore SMIME (0); PEM is 1, DER 2.
                 */
                private int outputFormat = 1;
                private int chunkSize = 1;
                private int errorCode = 0;
/**
 * Sets the signer information type.
 */
                private int signerInfoType = 0;
/**
 * Sets the recipient information type.
 */
                private int recipientInfoType = 0;
/**
 * Sets log level; default 1.
 */
                private int logLevel = 1;
                private byte[] content = CmsProcessor.EMPTY_BYTES;
                private InputStream inputStream = null;
                private OutputStream outputStream = null;
/**
 * Listener that receives log events. Default: null.
 */
                private ProcessListener listener = null;
                private String sourceName;

    private byte[] signedAttributes;

    private String outputFileName;

    private byte[] signatureBytes;

    private InputStream dataStream = null;

    private boolean closeInputStreamAfterProcess;

    private boolean closeOutputStreamAfterProcess;

    private KeyStoreInfo keyStore = null;

	/**
	 * Creates a new processor with an optional message listener and a parent owner.
	 *
	 * @param listener
	 *            optional {@link ProcessListener} used for logging; may be {@code null}
	 * @param parent
	 *            parent object for option resolution
	 */
	public CmsProcessor(Object listener, Object parent) {
		// reset() runs after the base constructor and reads fipsMode to pick the default
		// algorithm.
		super(parent);
		// Any object that is not a ProcessListener, null included, is ignored. Listener logging
		// then goes nowhere, while file logging still works.
		if (listener instanceof ProcessListener) {
			this.listener = (ProcessListener) listener;
		}

		// reset() declares CryptoException and this constructor does not, which compiles only
		// because that exception is unchecked.
		this.reset();
	}

	/**
	 * Handles option-based properties for this processor. Supports reading and
	 * writing logging and operation options; other properties are handled by the
	 * base implementation.
	 *
	 * @param pcd current property descriptor containing action, name, and value
	 * @return the property value as a string (empty for writes)
	 * @throws CryptoException if the property is not supported
	 */
	@Override
	protected String handleProperty(PropertyRequest pcd) throws CryptoException {
		// Names are matched with isNamed. Reads return the value as text; writes return an empty
		// string. Names not handled here fall through to the base class at the end.
		if (pcd.isNamed("GenerateSignatureTimestamp")) {
			if (pcd.isRead()) {
				return generateSignatureTimestamp + "";
			}

			generateSignatureTimestamp = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("UseSigningCertificateV2")) {
			if (pcd.isRead()) {
				return useSigningCertificateV2 + "";
			}

			useSigningCertificateV2 = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("CloseInputStreamAfterProcess")) {
			if (pcd.isRead()) {
				return closeInputStreamAfterProcess + "";
			}

			closeInputStreamAfterProcess = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("CloseOutputStreamAfterProcess")) {
			if (pcd.isRead()) {
				return closeOutputStreamAfterProcess + "";
			}

			closeOutputStreamAfterProcess = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("CompressBeforeSign")) {
			if (pcd.isRead()) {
				return compressBeforeSign + "";
			}

			compressBeforeSign = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("ContentTypeOID")) {
			if (pcd.isRead()) {
				return contentTypeOid;
			}

			contentTypeOid = pcd.getString();
			return "";
		}

		if (pcd.isNamed("IncludeHeaders")) {
			if (pcd.isRead()) {
				return includeHeaders + "";
			}

			includeHeaders = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("IncludeInternalHeaders")) {
			if (pcd.isRead()) {
				return includeInternalHeaders + "";
			}

			includeInternalHeaders = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("InputContentType")) {
			if (pcd.isRead()) {
				return inputContentType + "";
			}

			inputContentType = pcd.getString();
			return "";
		}

		if (pcd.isNamed("InputContentTransferEncoding")) {
			if (pcd.isRead()) {
				return inputContentTransferEncoding + "";
			}

			inputContentTransferEncoding = pcd.getString();
			return "";
		}

		if (pcd.isNamed("InputMessageHeaders")) {
			if (pcd.isRead()) {
				return inputMessageHeaders;
			}

			inputMessageHeaders = pcd.getString();
			return "";
		}

		if (pcd.isNamed("LogDirectory")) {
			if (pcd.isRead()) {
				return logDirectory;
			}

			logDirectory = pcd.getString();
			return "";
		}

		if (pcd.isNamed("LogFileName")) {
			if (pcd.isRead()) {
				return logFileName;
			}

			logFileName = pcd.getString();
			return "";
		}

		if (pcd.isNamed("LogLevel")) {
			if (pcd.isRead()) {
				return logLevel + "";
			}

			logLevel = pcd.getInt();
			return "";
		}

		if (pcd.isNamed("OutputMessageHeaders")) {
			if (pcd.isRead()) {
				return outputMessageHeaders;
			}

			outputMessageHeaders = pcd.getString();
			return "";
		}

		// The OAEP properties go through the public accessors, so property access and direct calls
		// set the same fields.
		if (pcd.isNamed("OAEPRSAHashAlgorithm")) {
			if (pcd.isRead()) {
				return getOaepRsaHashAlgorithm() + "";
			}

			setOaepRsaHashAlgorithm(pcd.getString());
			return "";
		}

		if (pcd.isNamed("OAEPMGF1HashAlgorithm")) {
			if (pcd.isRead()) {
				return getOaepMgf1HashAlgorithm() + "";
			}

			setOaepMgf1HashAlgorithm(pcd.getString());
			return "";
		}

		if (pcd.isNamed("OAEPParams")) {
			if (pcd.isRead()) {
				return getOaepParams() + "";
			}

			setOaepParams(pcd.getString());
			return "";
		}

		if (pcd.isNamed("RecipientCert")) {
			if (pcd.isRead()) {
				return recipientCert;
			}

			recipientCert = pcd.getString();
			return "";
		}

		if (pcd.isNamed("RecipientCertFile")) {
			if (pcd.isRead()) {
				return recipientCertFile;
			}

			recipientCertFile = pcd.getString();
			return "";
		}

		if (pcd.isNamed("RecipientInfoType")) {
			if (pcd.isRead()) {
				return recipientInfoType + "";
			}

			recipientInfoType = pcd.getInt();
			return "";
		}

		if (pcd.isNamed("RequireOAEP")) {
			if (pcd.isRead()) {
				return requireOaep + "";
			}

			requireOaep = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("RequirePSS")) {
			if (pcd.isRead()) {
				return requirePss + "";
			}

			requirePss = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("SignatureTimeStamp")) {
			if (pcd.isRead()) {
				return signatureTimeStamp;
			}

			signatureTimeStamp = pcd.getString();
			return "";
		}

		if (pcd.isNamed("SignerInfoType")) {
			if (pcd.isRead()) {
				return signerInfoType + "";
			}

			signerInfoType = pcd.getInt();
			return "";
		}

		if (pcd.isNamed("UseAlgorithmOIDs")) {
			if (pcd.isRead()) {
				return useAlgorithmOids + "";
			}

			useAlgorithmOids = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("UseRandomFilling")) {
			if (pcd.isRead()) {
				return useRandomFilling + "";
			}

			useRandomFilling = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("WrapDigestInfo")) {
			if (pcd.isRead()) {
				return wrapDigestInfo + "";
			}

			wrapDigestInfo = pcd.getBoolean();
			return "";
		}

		if (pcd.isNamed("UseFIPSCompliantAPI")) {
			if (pcd.isRead()) {
				return super.handleProperty(pcd);
			}

			// The base class is called only when the value changes; setting the current value
			// again does nothing.
			if (fipsMode != pcd.getBoolean()) {
				super.handleProperty(pcd);

				// if FIPS compliant is on and algorithm is 3DES then switch algorithm to AES256
				if (fipsMode && algorithm.equals("3DES")) {
					// 3DES is kept when policy still allows it. Turning FIPS mode off never
					// restores 3DES.
					if (!CryptoPolicy.isTripleDesAllowed()) {
						algorithm = "AESCBC256";
					}
				}
			}

			return "";
		}

		return super.handleProperty(pcd);
	}

	/**
	 * Indicates whether the processor should encrypt content.
	 *
	 * @param b true to encrypt
	 */
	public void setEncrypting(boolean b) {
		encrypting = b;
	}

    /**
     * Sets the binary content to be processed.
     *
     * @param binary the content bytes
     */
    public void setContent(byte[] binary) {
        content = binary;
    }

    /**
     * Sets the algorithm identifier.
     *
     * @param algorithm algorithm name
     */
    public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

    /**
     * Sets the digest algorithm identifier from its name (case-insensitive).
     *
     * @param algorithm digest algorithm name
     */
    public void setDigestAlgorithm(String algorithm) {
		// Upper-cased and normalized before lookup, so "sha256" and "SHA256" map alike. A null
		// name throws NullPointerException.
		this.digestAlgorithm = DigestAlgorithms.toIdentifier(TextUtil.normalizeHashName(algorithm.toUpperCase()));
	}

        /**
         * Sets whether signatures are detached. Defaults to false.
         */
    public void setDetached(boolean b) {
		detachedContent = b;
	}

        /**
         * Sets whether content should be signed.
         */
    public void setSigning(boolean b) {
		signing = b;
	}

        /**
         * Sets the OAEP RSA hash algorithm (e.g., "sha256").
         */
    public void setOaepRsaHashAlgorithm(String value) {
		oaepRsaHashAlgorithm = value;
	}

        /**
         * Returns the configured OAEP RSA hash algorithm.
         */
    public String getOaepRsaHashAlgorithm() {
		return oaepRsaHashAlgorithm;
	}

        /**
         * Sets the MGF1 hash algorithm (e.g., "sha256").
         */
    public void setOaepMgf1HashAlgorithm(String value) {
		oaepMgf1HashAlgorithm = value;
	}

        /**
         * Returns the configured MGF1 hash algorithm.
         */
    public String getOaepMgf1HashAlgorithm() {
		return oaepMgf1HashAlgorithm;
	}

        /**
         * Sets OAEP parameters.
         */
    public void setOaepParams(String value) {
		oaepParams = value;
	}

        /**
         * Returns the configured OAEP parameters.
         */
    public String getOaepParams() {
		return oaepParams;
	}

        /**
         * Sets whether content should be verified.
         */
    public void setVerifying(boolean b) {
		verifying = b;
	}

        /**
         * Sets the chunk size.
         */
    public void setChunkSize(int value) {
		chunkSize = value;
	}

    /**
     * Sets output format.
     *
     * @param value one of SMIME, PEM, DER (case-insensitive)
     * @throws CryptoException if not one of the allowed values
     */
    public void setOutputFormat(String value) {
		// Trimmed and compared case-insensitively, so " pem " gives 1. A null value throws
		// NullPointerException.
		value = value.trim();
		if (TextUtil.equalsText(value, "SMIME")) {
			outputFormat = 0;
		} else if (TextUtil.equalsText(value, "PEM")) {
			outputFormat = 1;
		} else if (TextUtil.equalsText(value, "DER")) {
			outputFormat = 2;
		} else {
			throw new CryptoException(10220, "invalid format,  it should be in the format of 'SMIME', 'PEM' or 'DER' ");
		}
	}

	/**
	 * Logs a message through the configured listener if available.
	 *
	 * @param resultCode numeric status/result code
	 * @param text human-readable message
	 */
	@Override
	public void logMessage(int resultCode, String text) {
		// Without a listener the message is dropped; nothing goes to the log file from here.
		if (listener != null) {
			listener.logMessage(resultCode, text);
		}
	}

    /**
     * Logs a detailed message through the configured listener if available.
     */
    @Override
    public void logDetail(String level, String detailCode, String message, String details) {
		if (listener != null) {
			listener.logDetail(level, detailCode, message, details);
		}
	}

    /**
     * Logs a detailed message with binary payload through the configured listener if available.
     */
    @Override
    public void logBinaryDetail(String level, String detailCode, String message, byte[] details) {
		if (listener != null) {
			listener.logBinaryDetail(level, detailCode, message, details);
		}
	}

    /**
     * Returns the current log level.
     */
    @Override
    public int getLogLevel() {
        return logLevel;
    }

    /**
     * Emits a log event at the specified level both to the listener (when allowed by level)
     * and to the log file when a log directory is configured.
     */
    @Override
    public void logWithLevel(int level, String message, String details) {
		// A message goes out when its level is at most logLevel. With logLevel 1, levels 0 and 1
		// are sent and 2 is dropped.
		if (logLevel >= level) {
			if (listener != null) {
				listener.logWithLevel(level, message, details);
			}
		}

		if (logLevel >= level) {
			if (!TextUtil.isEmpty(logDirectory)) {
				// Line layout: timestamp, level, details, then message, ended by CRLF.
				String logLine = TextFormat.format("[%s] [%d] [%s] %s\r\n", Clock.timestamp(), Integer.valueOf(level), details, message);
				
				byte[] bytes = TextUtil.toBytes(logLine);
				// Every level-filtered message goes to the file logPath plus ".log".
				writeLogFile(".log", bytes, 0, bytes.length);
			}
		}
	}

    /**
     * Appends raw data to the log file.
     */
    @Override
    public void appendLog(String logName, byte[] buffer, int offset, int length) {
		// Unlike logWithLevel, no level check applies here.
		writeLogFile(logName, buffer, offset, length);
	}

    /**
     * Same as {@link #appendLog(String, byte[], int, int)}.
     */
    @Override
    public void appendLogCopy(String logName, byte[] buffer, int offset, int length) {
		appendLog(logName, buffer, offset, length);
	}

        /**
         * Always returns true.
         */
    @Override
    public boolean isSupported() {
		return true;
	}

    /**
     * Appends raw data to a log file when a log directory is configured.
     */
    private void writeLogFile(String logName, byte[] buffer, int offset, int length) {
		// Only a non-empty logDirectory enables file output; the file written is logPath +
		// logName.
		if (TextUtil.isEmpty(logDirectory)) {
			return;
		}

		FileOutputStream fileOutputStream = null;
		try {
			logPath = logDirectory + File.separator + logFileName;
			// Opened in append mode and closed on every call, so no handle is held between writes.
			fileOutputStream = new FileOutputStream(logPath + logName, true);
			fileOutputStream.write(buffer, offset, length);
			fileOutputStream.flush();
		} catch (Exception e) {
			// Write failures are reported through the listener with code 304 rather than thrown;
			// without a listener they are lost.
			logMessage(304, "Unable to write log file " + logPath + ": " + CryptoException.describe(e));
		} finally {
			if (fileOutputStream != null) {
				try {
					// A failure to close is ignored.
					fileOutputStream.close();
				} catch (Exception e) {
				}
			}
		}
	}

        /**
         * Sets source name to be used when processing.
         */
    public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

        /**
         * Sets signed attributes bytes.
         */
    public void setSignedAttributes(byte[] signedAttributes) {
		this.signedAttributes = signedAttributes;
	}

        /**
         * Sets output file name to be used when processing.
         */
    public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

    /**
     * Resets the processor state to its defaults; keys and certificates are cleared.
     */
    public void reset() throws CryptoException {
		// Keys and certificates are cleared. Recipients, logging settings, OAEP settings and the
		// listener keep their values.
		errorCode = 0;
		encrypting = false;

		content = CmsProcessor.EMPTY_BYTES;
		signedAttributes = CmsProcessor.EMPTY_BYTES;
		this.signatureBytes = CmsProcessor.EMPTY_BYTES;

		this.keys.clear();
		this.certificates.clear();
		resetState(true);

		// AESCBC256 under FIPS mode, 3DES otherwise; fipsMode must already be set when this runs.
		setAlgorithm(fipsMode ? "AESCBC256" : "3DES");
		setDigestAlgorithm("SHA256");

		sourceName = "";
		outputFileName = "";
		signerName = "";

		this.closeOutputStreamAfterProcess = false;
		this.closeInputStreamAfterProcess = false;
		useRandomFilling = true;
		verifyCertificates = true;
		// SMIME, overriding the field's initial value of 1.
		outputFormat = 0;

		dataStream = null;
		useSigningCertificateV2 = false;
	}

}
