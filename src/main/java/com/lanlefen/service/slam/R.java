package com.lanlefen.service.slam;

public final class R {
}
