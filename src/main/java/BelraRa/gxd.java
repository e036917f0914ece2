package BelraRa;

/**
 * A value converter: turns a value into another form within a conversion context.
 */
public interface gxd {
	Object a(Object value, exd context) throws Exception;
}
