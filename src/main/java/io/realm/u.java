/*
 * BaseRealm subclass built only through its static factories u0 and v0, from an e2 or g2
 * configuration.
 */
package io.realm;

public class u extends BaseRealm {

    private u(e2 configuration) {
        super(configuration);
    }

    private u(g2 configuration) {
        super(configuration);
    }

    static u u0(e2 config) {
        return new u(config);
    }

    static u v0(g2 config) {
        return new u(config);
    }

}
