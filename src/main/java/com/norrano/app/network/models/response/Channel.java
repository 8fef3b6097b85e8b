package com.norrano.app.network.models.response;

public class Channel {
}
