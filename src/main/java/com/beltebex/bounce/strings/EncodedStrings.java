/*
 * Keeps constant byte arrays and hands out decrypted forms of several of them. Each public getter
 * calls AesCipher.createDefaultKey(), then passes one array to AesCipher.decrypt and returns that
 * result as is. Nothing is cached or kept between calls, so every getter call repeats both steps.
 * The class holds no instance state, and all access goes through its static methods.
 */
package com.beltebex.bounce.strings;

import org.a.b.f.b.a.AesCipher;

public class EncodedStrings {
	/**
	 * Input for getEncC(). Its first bytes match those of encD, encE and encF, and the arrays
	 * differ only after that shared run, so each one must be edited on its own.
	 */
	private final static byte[] encC = {109, 97, 114, 103, 67, 111, 83, 118, 74, 105, 56, 116, 118, 48, 118, 79, 51, 69, 112, 74, 89, 70, 80, 66, 76, 72, 104, 117, 83, 47, 118, 57, 47, 108, 119, 97, 53, 51, 84, 83, 68, 109, 121, 97, 118, 100, 80, 68, 104, 51, 68, 85, 50, 88, 52, 112, 107, 111, 70, 114, 48, 110, 88, 47};
	private final static byte[] encD = {109, 97, 114, 103, 67, 111, 83, 118, 74, 105, 56, 116, 118, 48, 118, 79, 51, 69, 112, 74, 89, 73, 107, 117, 83, 75, 73, 80, 66, 66, 79, 114, 53, 77, 53, 120, 69, 48, 83, 103, 78, 52, 104, 119, 49, 89, 117, 70, 66, 78, 55, 90, 48, 84, 69, 77, 118, 57, 103, 73, 73, 81, 71, 105};
	/**
	 * Input for getEncA(). It is shorter than encC but is handled by the same two steps.
	 */
	private final static byte[] encA = {119, 82, 47, 100, 102, 66, 104, 109, 99, 105, 105, 108, 66, 98, 118, 70, 81, 82, 69, 114, 57, 82, 105, 111, 56, 77, 122, 80, 102, 97, 115, 116, 90, 116, 101, 70, 87, 99, 52, 107, 100, 73, 115, 61};
	/**
	 * Input for getEncB(). Like every array here, it is passed whole to decrypt, with no bytes
	 * trimmed.
	 */
	private final static byte[] encB = {120, 77, 71, 118, 48, 67, 76, 83, 87, 89, 105, 118, 102, 87, 118, 56, 48, 102, 53, 90, 88, 116, 110, 113, 113, 48, 79, 117, 79, 88, 49, 78, 104, 116, 83, 90, 90, 53, 118, 49, 105, 108, 89, 71, 69, 122, 55, 118, 69, 71, 51, 65, 101, 89, 49, 66, 81, 100, 112, 54, 87, 90, 77, 82, 57, 82, 118, 120, 108, 88, 80, 99, 112, 85, 117, 56, 13, 10, 114, 99, 52, 67, 98, 121, 109, 115, 102, 103, 61, 61};
	private final static byte[] encE = {109, 97, 114, 103, 67, 111, 83, 118, 74, 105, 56, 116, 118, 48, 118, 79, 51, 69, 112, 74, 89, 77, 49, 84, 73, 55, 56, 57, 87, 77, 53, 69, 54, 70, 67, 74, 114, 69, 115, 87, 113, 103, 71, 121, 66, 98, 47, 43, 68, 121, 79, 54, 121, 100, 120, 121, 55, 78, 118, 55, 51, 56, 71, 120};
	private final static byte[] encF = {109, 97, 114, 103, 67, 111, 83, 118, 74, 105, 56, 116, 118, 48, 118, 79, 51, 69, 112, 74, 89, 76, 49, 49, 114, 100, 90, 55, 49, 98, 70, 113, 55, 121, 47, 111, 51, 76, 97, 80, 122, 75, 83, 51, 100, 85, 51, 69, 66, 103, 57, 115, 90, 52, 106, 77, 88, 88, 90, 71, 72, 99, 82, 90};
	/**
	 * Starts with the same run of bytes as encH, encI and encJ.
	 */
	private final static byte[] encG = {99, 71, 70, 97, 108, 107, 105, 102, 68, 88, 55, 74, 68, 84, 72, 122, 79, 57, 82, 50, 100, 112, 110, 66, 84, 75, 106, 49, 79, 65, 86, 103, 89, 106, 74, 49, 77, 107, 80, 107, 74, 50, 83, 65, 120, 81, 118, 88, 53, 82, 122, 78, 121, 89, 50, 78, 85, 76, 109, 88, 107, 114, 55, 85};
	private final static byte[] encH = {99, 71, 70, 97, 108, 107, 105, 102, 68, 88, 55, 74, 68, 84, 72, 122, 79, 57, 82, 50, 100, 115, 121, 117, 110, 111, 78, 73, 53, 75, 54, 43, 74, 107, 118, 66, 55, 53, 56, 85, 54, 78, 110, 68, 80, 118, 50, 115, 116, 65, 53, 103, 90, 88, 110, 70, 82, 80, 103, 113, 101, 100, 104, 66};
	private final static byte[] encI = {99, 71, 70, 97, 108, 107, 105, 102, 68, 88, 55, 74, 68, 84, 72, 122, 79, 57, 82, 50, 100, 106, 114, 108, 76, 71, 50, 78, 54, 120, 80, 103, 102, 110, 90, 56, 50, 98, 66, 98, 105, 110, 122, 52, 105, 51, 48, 116, 104, 55, 99, 102, 108, 72, 67, 100, 98, 67, 106, 89, 112, 51, 113, 111};
	private final static byte[] encJ = {99, 71, 70, 97, 108, 107, 105, 102, 68, 88, 55, 74, 68, 84, 72, 122, 79, 57, 82, 50, 100, 113, 106, 71, 81, 43, 104, 75, 105, 50, 108, 116, 107, 68, 52, 78, 105, 52, 111, 78, 55, 88, 78, 50, 105, 81, 100, 68, 72, 97, 54, 103, 106, 69, 106, 48, 47, 52, 108, 54, 113, 66, 43, 121};
	private final static byte[] encK = {85, 76, 80, 111, 71, 86, 78, 65, 50, 57, 56, 97, 112, 117, 120, 71, 107, 118, 69, 97, 43, 117, 70, 119, 68, 111, 90, 80, 104, 74, 88, 102, 65, 104, 47, 86, 116, 70, 70, 121, 48, 57, 104, 73, 99, 80, 53, 82, 87, 52, 113, 72, 119, 56, 115, 90, 122, 116, 67, 122, 118, 56, 55, 77};
	/**
	 * Input for getEncL().
	 */
	private final static byte[] encL = {72, 106, 119, 82, 70, 47, 72, 118, 71, 118, 82, 69, 76, 99, 105, 107, 105, 116, 120, 109, 69, 107, 104, 119, 47, 108, 70, 98, 105, 111, 102, 68, 121, 120, 110, 79, 48, 76, 79, 47, 122, 115, 119, 61};
	
	/**
	 * Yields the decrypted form of encA. The key set-up call comes first on each invocation, so
	 * the caller is not asked to set up a key beforehand.
	 */
	public static byte[] getEncA() {
		AesCipher.createDefaultKey();
		// The value from decrypt goes straight back to the caller, with no check or copy.
		byte[] res = AesCipher.decrypt(encA);

		return res;
	}
	/**
	 * Same two steps as getEncA(), applied to encB.
	 */
	public static byte[] getEncB() {
		AesCipher.createDefaultKey();
		byte[] res = AesCipher.decrypt(encB);

		return res;
	}
	/**
	 * Same steps applied to encC. getEncD(), getEncE(), getEncF() and getEncL() differ only in the
	 * array they pass.
	 */
	public static byte[] getEncC() {
		AesCipher.createDefaultKey();
		byte[] res = AesCipher.decrypt(encC);

		return res;
	}
	public static byte[] getEncD() {
		AesCipher.createDefaultKey();
		byte[] res = AesCipher.decrypt(encD);

		return res;
	}
	public static byte[] getEncE() {
		AesCipher.createDefaultKey();
		byte[] res = AesCipher.decrypt(encE);

		return res;
	}
	public static byte[] getEncF() {
		AesCipher.createDefaultKey();
		byte[] res = AesCipher.decrypt(encF);

		return res;
	}
	public static byte[] getEncL() {
		AesCipher.createDefaultKey();
		byte[] res = AesCipher.decrypt(encL);

		return res;
	}
}
