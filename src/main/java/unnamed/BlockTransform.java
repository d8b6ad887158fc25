package unnamed;

/**
 * One step of the bitslice network: it works on the CipherState its implementation holds.
 */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
