/*
 * Keeps per-connection state on top of wwb: a slot index, creation and last-use times, a
 * driver-config-only flag and a zyb configuration. setConfig stores a configuration, stamps
 * lastUsed with the current time and passes its f() and e() values to k and l. loadConfig fills
 * the inherited property table d: when the configuration's h() is null it copies g() into d
 * through a(key, value) and gives a snapshot of d back through configuration.a; otherwise the
 * table from h() replaces d's contents.
 */
package BelraRa;

import java.util.Enumeration;
import java.util.Hashtable;

public class ConnectionState extends wwb {
    private int index;
    private long lastUsed;
    /**
     * Set once when the object is built and never changed.
     */
    private long createdAt = System.currentTimeMillis();
    private boolean driverConfigOnly;
    private zyb config;

    public ConnectionState(String url) {
        super(url);
    }

    @Override
    public fhc f() {
        return new nqd();
    }

    public boolean isDriverConfigOnly() {
        return this.driverConfigOnly;
    }

    public void setDriverConfigOnly(boolean value) {
        this.driverConfigOnly = value;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getLastUsed() {
        return this.lastUsed;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public zyb getConfig() {
        return this.config;
    }

    public void setConfig(zyb configuration) {
        this.config = configuration;
        this.setLastUsed(System.currentTimeMillis());
        this.k(configuration.f());
        this.l(configuration.e());
    }

    public void loadConfig(zyb configuration) {
        Hashtable properties = configuration.h();
        if (properties == null) {
            Hashtable newProperties = configuration.g();
            Enumeration keys = newProperties.keys();

            String key;
            while (keys.hasMoreElements()) {
                key = (String) keys.nextElement();
                this.a(key, newProperties.get(key));
            }

            // A new Hashtable is filled, so later changes to d do not alter the table handed to
            // the configuration.
            Hashtable snapshot = new Hashtable();
            keys = this.d.keys();

            while (keys.hasMoreElements()) {
                key = (String) keys.nextElement();
                snapshot.put(key, this.d.get(key));
            }

            configuration.a(snapshot);
        } else {
            this.replaceProperties(properties);
        }

        // The lookup key is lower-cased, so g() must hold lower-case keys; only a true value sets
        // the flag, and false or a missing value leaves any earlier setting as it was.
        if (TextUtil.toBoolean((String) configuration.g().get("DriverConfigOnly".toLowerCase()), false)) {
            this.setDriverConfigOnly(true);
        }
    }

    public void replaceProperties(Hashtable properties) {
        // Clearing first means keys absent from properties do not survive in d.
        this.d.clear();

        String key;
        for (Enumeration keys = properties.keys(); keys.hasMoreElements(); this.d.put(key, properties.get(key))) {
            key = (String) keys.nextElement();
        }
    }
}
