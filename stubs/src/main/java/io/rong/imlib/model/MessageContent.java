// Stand-in for RongCloud IMLib's MessageContent: the body of a message (TextMessage is the one kind used).
package io.rong.imlib.model;

public abstract class MessageContent {
}
