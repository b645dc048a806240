/*
 * Stand-in for the old support library's Fragment (com.android.support, not served by a
 * reachable registry). AndPermission 2.0.0-rc4 overloads its static methods on this type, so
 * javac has to see it to choose the Context/Activity overloads the project calls. Nothing in
 * the project creates or uses it.
 */
package android.support.v4.app;

/**
 * Empty, unlike the support library's Fragment, which carries the full fragment lifecycle and its
 * host.
 */
public class Fragment {
}
