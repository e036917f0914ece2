package BelraRa;

/**
 * The base of XmlNode; XmlNode calls only its constructor.
 */
class iia {
}
