/*
 * Empty marker class; an instance carries no data beyond its type.
 */
package com.obvovia.fifdeg.business.event;

public class PostEvent {
}
