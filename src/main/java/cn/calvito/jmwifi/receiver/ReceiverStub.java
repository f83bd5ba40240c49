/*
 * Empty package-private class with no fields or methods.
 */
package cn.calvito.jmwifi.receiver;

class ReceiverStub {
}
