package com.brarofen.nirvana.framework.network;

public final class R {
}
