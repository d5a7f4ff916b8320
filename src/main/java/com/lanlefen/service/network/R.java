package com.lanlefen.service.network;

public final class R {}
