package com.valbetor.ourschildren;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * Encrypts and decrypts the secret fields exchanged with the server. The key is the MD5 of the
 * account code (AES-128); the output is Base64 of a random 16-byte IV followed by the
 * AES/CBC/PKCS5Padding cipher text. pack wraps an encrypted value once more for the form.
 */
public class PayloadEncoder {
	private SecretKeySpec key;

	public PayloadEncoder(String code) {
		try {
			key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(code.getBytes("UTF-8")), "AES");
		} catch (Exception e) {
			// With no key every encrypt and decrypt throws, and the callers report a failure.
			e.printStackTrace();
		}
	}

	public String encrypt(String plain) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(plain.getBytes("UTF-8"));
		byte[] out = new byte[iv.length + body.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(body, 0, out, iv.length, body.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public String decrypt(String data) throws Exception {
		byte[] in = Base64.decode(data, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
		return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
	}

	/**
	 * URL-safe Base64 of the text's UTF-8 bytes, so that the value passes form encoding unchanged.
	 */
	public static String pack(String text) throws Exception {
		return Base64.encodeToString(text.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
