package com.norrano.app.network.models.request;

public class CommentPost {
}
