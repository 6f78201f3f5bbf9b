package app.crypto;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import params.DsaParameters;
import params.DsaPrivateKeyParameters;
import params.DsaPublicKeyParameters;
import params.RandomizedParameters;
import params.ReportSubmitListener;

import java.math.BigInteger;
import java.security.SecureRandom;

import signers.AlternateKCalculator;
import signers.DefaultKCalculator;
import signers.KCalculator;

import org.bouncycastle.crypto.h_2;
import org.bouncycastle.crypto.k_2;
import org.bouncycastle.crypto.l_2;

/**
 * DSA signature generation and verification.
 */
public final class DsaSigner
    implements l_2
{
    public final Object engine;
    public Object       key;
    public Object       random;

    /**
     * Holds a pager, its pager component and its recycler view in the same fields.
     */
    public DsaSigner(ViewPager2 viewPager, androidx.viewpager2.widget.c_2 pagerComponent, RecyclerView recyclerView)
    {
        this.engine = viewPager;
        this.key = pagerComponent;
        this.random = recyclerView;
    }

    /**
     * Default configuration.
     */
    public DsaSigner()
    {
        // key and random stay null until init is called.
        this.engine = new DefaultKCalculator();
    }

    /**
     * Configuration with an alternate, possibly deterministic calculator of K.
     *
     * @param engine a K value calculator.
     */
    public DsaSigner(AlternateKCalculator engine)
    {
        this.engine = engine;
    }

    @Override
    public BigInteger getOrder()
    {
        // Valid only after init. The key must carry DsaParameters.
        return ((ReportSubmitListener)key).parameters.q;
    }

    @Override
    public void init(boolean islnitiator, h_2 parameters)
    {
        SecureRandom providedRandom = null;

        if (islnitiator)
        {
            if (parameters instanceof RandomizedParameters)
            {
                RandomizedParameters withRandom = (RandomizedParameters)parameters;
                this.key = (DsaPrivateKeyParameters)withRandom.parameters;
                providedRandom = withRandom.random;
            }
            else
            {
                this.key = (DsaPrivateKeyParameters)parameters;
            }
        }
        else
        {
            this.key = (DsaPublicKeyParameters)parameters;
        }
        // A random source is kept only when signing with a non-deterministic K calculator.
        // Verification and deterministic K leave it null.
        this.random = (islnitiator && !((KCalculator)engine).isDeterministic()) ? k_2
            .b(providedRandom) : null;
    }

    /**
     * generate a signature for the given message using the key we were
     * initialised with.
     *
     * @param message the message that will be verified later.
     * @return a two element array containing the signature {r, s}
     */
    @Override
    public BigInteger[] a(byte[] message)
    {
        // Requires init(true, ...) with a private key. A public key fails the cast below.
        DsaParameters p = ((ReportSubmitListener)key).parameters;
        BigInteger n = p.q;
        BigInteger e = hashToInteger(n, message);
        BigInteger s;

        BigInteger x, r;
        DsaPrivateKeyParameters privKey = (DsaPrivateKeyParameters)key;
        KCalculator calculator = (KCalculator)engine;
        if (calculator.isDeterministic())
        {
            // Deterministic K is derived from q, the private key and the message. No random source
            // is used for it.
            calculator.init(n, privKey.x, message);
        }
        else
        {
            calculator.init(n, (SecureRandom)random);
        }
        BigInteger k = calculator.nextK();
        // the exponent is blinded with a random multiple of n
        BigInteger i = math.BigIntegerUtils.createRandomBigInteger(7, k_2.b((SecureRandom)random))
            .add(BigInteger.valueOf(128));
        // i lies in 128..255 (a 7-bit random value plus 128). Since g has order q, g^(k + i*q) mod
        // p equals g^k mod p, so r is unchanged.
        x = p.g.modPow(k.add(i.multiply(n)), p.p);
        r = x.mod(n);

        BigInteger x2 = privKey.x;
        // s = k^-1 * (e + x*r) mod q.
        s = math.BigIntegerUtils.modInverse(n, k).multiply(e.add(x2.multiply(r)));
        s = s.mod(n);

        return new BigInteger[]{  r, s };
    }

    /**
     * return true if the value r and s represent a DSA signature for
     * the passed in message.
     */
    @Override
    public boolean f(
        BigInteger r,
        BigInteger s,
        byte[]  message)
    {
        DsaParameters p = ((ReportSubmitListener)key).parameters;
        BigInteger n = p.q;
        BigInteger e = hashToInteger(n, message);

        // r and s must both lie strictly between 0 and q. Rejecting 0 here means s is never 0 when
        // it is inverted.
        if ((BigInteger.valueOf(0)).compareTo(r) >= 0 || n.compareTo(r) <= 0)
        {
            return false;
        }
        if ((BigInteger.valueOf(0)).compareTo(s) >= 0 || n.compareTo(s) <= 0)
        {
            return false;
        }

        BigInteger w = math.BigIntegerUtils.modInverseVar(n, s);
        BigInteger u1 = e.multiply(w).mod(n);
        BigInteger u2 = r.multiply(w).mod(n);
        DsaPublicKeyParameters publicKey = (DsaPublicKeyParameters)key;
        // Recomputes g^u1 * y^u2 mod p, then reduces it mod q to compare with r.
        BigInteger x = p.g.modPow(u1, p.p).multiply(publicKey.y.modPow(u2,p.p)).mod(p.p);

        x = x.mod(n);

        return x.equals(r);
    }

    /**
     * Keeps the leftmost bits of the digest: the whole message if it fits in q's bit length, else
     * its first bitLength/8 bytes. For example, a 32-byte digest with a 160-bit q keeps the first
     * 20 bytes, while a 20-byte digest is kept whole.
     */
    public BigInteger hashToInteger(BigInteger n, byte[] message)
    {
        if (n.bitLength() >= message.length * 8)
        {
            // Signum 1 makes the value non-negative whatever the top byte is.
            return new BigInteger(1, message);
        }

        byte[] trunc = new byte[n.bitLength() / 8];

        System.arraycopy(message, 0, trunc, 0, trunc.length);

        return new BigInteger(1, trunc);
    }
}
