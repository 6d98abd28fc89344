/*
 * Decides whether an FTDI device may be used by checking a local license file, the device's EEPROM
 * user area and a remote lookup. CanWeUseIt drives the flow. It accepts at once when
 * CheckForLicenseFile validates the file and the EEPROM's second 16 bytes match getMD5 of the
 * serial number. Otherwise it reads the first 16 EEPROM bytes and sends them with the serial to
 * checkChipIDinDB. On a usable answer it writes that answer plus the hash back to the EEPROM and
 * calls createLicenseFile. The license file's path, entry count and slot positions all derive from
 * the serial's hash, so createLicenseFile and CheckForLicenseFile must compute them the same way.
 */
package jaltelin;

import com.ftdi.FTD2XXException;
import com.ftdi.FTDevice;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.commons.codec.binary.Base64;

public class ftdisecurity implements java.io.Serializable {
    /**
     * Static, so the constructor's assignment replaces the handle for every instance, and all
     * instances use the device passed to the most recently constructed one.
     */
    public static FTDevice fTDevice; 
    public static final String DESEDE_ENCRYPTION_SCHEME = "TripleDES";
    /**
     * These cipher objects are rebuilt and overwritten by each encrypt and decrypt call, so calls
     * on one instance must not overlap.
     */
    private KeySpec ks ;
    private SecretKeyFactory skf ;
    private Cipher cipher ;

    byte[] arrayBytes;
    private String myEncryptionScheme;
    SecretKey key;
    /**
     * Key strings passed to interleaveKeys or used directly as DESede keys; each must have at
     * least 24 characters, or charAt or DESedeKeySpec throws.
     */
    String static_key_encode = I.I_2.I(5737);      
    String dinamyc_key_encode = I.I_2.I(5762);
    String static_key_decode = I.I_2.I(5795);
    /**
     * Filled by checkChipIDinDB from the last 32 characters of the server response before
     * decrypting it.
     */
    String dinamyc_key_decode;        
    String no_answer = I.I_2.I(5820);
    /**
     * Holds the first decryption of the server reply, which is compared with no_answer.
     */
    String decoded_info;  
    String file_key1 =   I.I_2.I(5853);
    String file_key3 =   I.I_2.I(5878);
    String file_key4 =   I.I_2.I(5903);
    String file_key5 =   I.I_2.I(5928);
    String file_key6 =   I.I_2.I(5953);
    String file_key7 =   I.I_2.I(5978);
  
    
    
    /**
     * Entry lists for the license file: CheckForLicenseFile replaces the read list, and
     * createLicenseFile appends to the write list without clearing it first.
     */
    ArrayList singleAddress_read = new ArrayList();
    ArrayList singleAddress_write = new ArrayList();
 

    ftdisecurity(FTDevice FTDevice){
       this.fTDevice =  FTDevice;
    }
    // Takes characters at even positions from key1 and at odd positions from key2
    private String interleaveKeys(String key1, String key2, int k){
        String result = "";
        // Both keys need at least k characters. For example, key1 "ABCD", key2 "wxyz" and k 4 give
        // "AxCz".
        for (int i = 0; i < k; i++){
            if (i%2 == 0){
                result = result+key1.charAt(i); 
            }else{
                result = result+key2.charAt(i);
            }    
        }
        return result;
    }
    public String CanWeUseIt(){
        String RealSerNumber;
        String timestamp;
        String answer;
 
 
        // Both the license file name and the EEPROM hash comparison are keyed on this serial
        // number.
        RealSerNumber = fTDevice.getDevSerialNumber();
      
        // The fast path needs both checks. The file must decrypt to hashes of this machine and
        // serial, and the EEPROM bytes 16 to 31 must read back as the serial's hash in hex.
        if( CheckForLicenseFile(RealSerNumber) && getMD5(RealSerNumber).equalsIgnoreCase(readRealSerNumberEEProm()) ){
                return I.I_2.I(5735);  
        }
        // The result is either 32 hex characters from EEPROM bytes 0 to 15 or the fallback value
        // that readTimeStampEEProm returns on failure or on a too-small user area.
        timestamp = this.readTimeStampEEProm();
        
        if( timestamp.equalsIgnoreCase(I.I_2.I(5532)))
            return I.I_2.I(4870);
        
        // The EEPROM content goes to the server as the second half of the encrypted payload.
        answer = this.checkChipIDinDB(RealSerNumber, timestamp);
        
        // This code is what checkChipIDinDB returns when the reply decrypts to no_answer or cannot
        // be decrypted.
        if(answer.equalsIgnoreCase(I.I_2.I(5643)))
            return I.I_2.I(4872);
        // This code is what checkChipIDinDB returns when the URL cannot be built or opened.
        if(answer.equalsIgnoreCase(I.I_2.I(5703)))
            return I.I_2.I(5024);
        else {
            // The hash is 32 hex digits. If the answer is also 32 hex digits, the 64 digits pack
            // into 32 bytes: bytes 0 to 15 are what readTimeStampEEProm later returns, and bytes
            // 16 to 31 are what readRealSerNumberEEProm compares on the next call.
            writeTimeStampEEProm(answer + getMD5(RealSerNumber));
            createLicenseFile(RealSerNumber);
            return I.I_2.I(5228);
        }   
    }
  
    /**
     * Sends the serial and EEPROM content encrypted, then decrypts the reply using a key taken
     * partly from the reply itself. It returns a status code string or the decrypted answer.
     */
    public String checkChipIDinDB(String sn, String pass) {
        URL urlobj = null;
        BufferedReader in;
        String inputLine = "";
        String result = "";
        try{
            // The request carries the plain dynamic encode key followed by the Base64 ciphertext,
            // all URL-encoded. The server needs the first part to rebuild the 24-character
            // interleaved key.
            urlobj = new URL(I.I_2.I(5661) + URLEncoder.encode(dinamyc_key_encode + encrypt(sn + pass, interleaveKeys(static_key_encode, dinamyc_key_encode, 24)),I.I_2.I(5697)));
        } catch (UnsupportedEncodingException ex) {
            return I.I_2.I(5703);
        } catch (Exception ex) {
            return I.I_2.I(5703);
        }
        try{
            in = new BufferedReader( new InputStreamReader(urlobj.openStream()));
        } catch (IOException e){
            return I.I_2.I(5703);
        }
        try{
            // The response lines are joined with their line breaks removed, so the markers
            // searched next must not span lines.
            while ((inputLine = in.readLine()) != null){
                result += inputLine;
            }
            in.close();
        } catch (IOException e){
            return I.I_2.I(5532);
        }
        // This keeps the text from six characters past the start of the first marker up to the
        // start of the second. Both markers must be present, or substring throws out of this
        // method.
        result = result.substring(result.indexOf(I.I_2.I(5720)) + 6,result.indexOf(I.I_2.I(5727)));
        // The last 32 characters of the extracted text are the reply's own key half. The rest is
        // the Base64 ciphertext.
        dinamyc_key_decode = result.substring(result.length() - 32, result.length());
        result = result.substring(0, result.length() - 32);
        try {
            // decrypt reports cipher failures by returning a code, not by throwing. The catch
            // below handles key setup failures, such as a dynamic key shorter than 24 characters.
            decoded_info = decrypt(result, interleaveKeys(static_key_decode, dinamyc_key_decode,24));
            if (decoded_info.equalsIgnoreCase(no_answer))
                return I.I_2.I(5643);
            else
                return decrypt(result, interleaveKeys(static_key_decode, dinamyc_key_decode,24));
        } 
        catch (Exception e) { return I.I_2.I(5643);}
    } 
 
    /**
     * Returns the digest as lowercase hex, left-padded to at least 32 characters.
     */
    public String getMD5(String str)  {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(I.I_2.I(5657));
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
        byte[] digest = md.digest(str.getBytes());
        // Signum 1 keeps the value non-negative. toString(16) drops leading zero digits, which is
        // why the loop below pads.
        BigInteger bigInt = new BigInteger(1, digest);
        String hashtext = bigInt.toString(16);
        while (hashtext.length() < 32)       
            hashtext = I.I_2.I(5228) + hashtext;       
        return hashtext;
    } 
    
    /**
     * The second argument is the key text, not a charset name. Any failure returns the same
     * fallback value used elsewhere for failed reads.
     */
    private String encrypt(String Data, String charsetName){
        byte[] results = null;
        myEncryptionScheme = I.I_2.I(5628);
     
        try { 
            // DESedeKeySpec uses the first 24 bytes of this encoding and throws if there are
            // fewer.
            arrayBytes = charsetName.getBytes(I.I_2.I(5638));
            ks = new DESedeKeySpec(arrayBytes);
            skf = SecretKeyFactory.getInstance(myEncryptionScheme);
            // Given only an algorithm name, the cipher uses the provider's default mode and
            // padding, so decrypt must request the same name.
            cipher = Cipher.getInstance(myEncryptionScheme);
            key = skf.generateSecret(ks);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plainText = Data.getBytes(I.I_2.I(5638));
            results = cipher.doFinal(plainText);
            return new String(Base64.encodeBase64(results));  
        } catch (Exception e) {  
        }
        return I.I_2.I(5532);
    }
  
    /**
     * Key construction errors propagate as exceptions, while init or doFinal failures return a
     * status code, so callers must handle both.
     */
    private String decrypt(String message, String key) throws Exception
    {
        String outputString = null;

        myEncryptionScheme = I.I_2.I(5628);
        arrayBytes = key.getBytes(I.I_2.I(5638));
    
        ks = new DESedeKeySpec(arrayBytes);
        skf = SecretKeyFactory.getInstance(myEncryptionScheme);
        cipher = Cipher.getInstance(myEncryptionScheme);
        this.key = skf.generateSecret(ks);
        try{        
            cipher.init(Cipher.DECRYPT_MODE, this.key);
            // A message that is not valid Base64 or not a whole number of cipher blocks makes
            // doFinal fail and lands in the catch.
            byte[] decodedValue = Base64.decodeBase64(message);        
            byte[] decRet = cipher.doFinal(decodedValue);
            outputString = new String(decRet);
        } catch (Exception e) { 
            return I.I_2.I(5643);
        }
        return outputString;
    }
 
    // Builds a string of the same length from randomly picked characters of the input
    private String randomizeKey(String randString){
        String outRes = "";
        char[] randArray = randString.toCharArray();
        StringBuilder sb = new StringBuilder();
        Random rand = new Random();

        // Characters are drawn with replacement, so "abc" can become "cca". CheckForLicenseFile
        // never decrypts entries keyed this way.
        for ( int i = 0; i < randArray.length; i++ ) {
            sb.append(randArray[rand.nextInt( randArray.length )]);
        }
        outRes = sb.toString();
   
        return outRes;
    }
    //******************************  Create License File******************************************
    public boolean createLicenseFile(String SerNumber){
        // Builds a file whose name comes from the serial's hash. It writes filler ciphertexts
        // around six meaningful slots that hold encrypted hashes of this machine's identity, all
        // keyed from a fresh time hash.
        String hostPerforator, userNamePerforator, serialNumberPerforator, systemPropertyPerforator;
        String osNamePerforator, fileKeyPerforator, patchKeyPerforator;
        String HostName;
        String TimestampPerforator;
        int length;
        int positionOfTimestamp;
        int positionOfSerNumber;
        int k;   
 
        try {
    		       		                
            // Host name lookup failure ends in the outer catch, and the method returns false.
            HostName = InetAddress.getLocalHost().getHostName();
            hostPerforator = getMD5(HostName);
            userNamePerforator = getMD5(System.getProperty(I.I_2.I(5537)));
            serialNumberPerforator = getMD5(System.getProperty(I.I_2.I(5545)));
            systemPropertyPerforator = getMD5(System.getProperty(I.I_2.I(5556)));
            osNamePerforator =  getMD5(SerNumber);
            TimestampPerforator = getMD5(getCurrentTime());
            // The 32-hex hash plus a fixed suffix drives both the file name and the slot layout,
            // so CheckForLicenseFile must repeat the same derivation.
            fileKeyPerforator = getMD5(SerNumber) + I.I_2.I(5564);
            // The file path is two system property values followed by the hashed name. The same
            // formula is used when reading.
            patchKeyPerforator = System.getProperty(I.I_2.I(1)) + System.getProperty(I.I_2.I(11))+ fileKeyPerforator;
  

            // The first hex digit gives a slot from 0 to 15.
            positionOfTimestamp = Integer.parseInt(fileKeyPerforator.substring(0, 1), 16);
            // Three hex digits give 0 to 4095. For a hash starting "a" with characters 13 and 14
            // "3f" and character 10 "2", positionOfTimestamp is 10 and this is 0x3f2 = 1010.
            positionOfSerNumber = Integer.parseInt(fileKeyPerforator.substring(13, 15) + fileKeyPerforator.charAt(positionOfTimestamp), 16);  
            // In the example above the list then holds 1020 entries, and CheckForLicenseFile
            // rejects any other size.
            length = positionOfSerNumber + 10;     

            ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(patchKeyPerforator)));          
            k = 0;
            while(k < length){

                String StrActionsKey = null;

                // Slot positionOfTimestamp holds the time hash under file_key1 alone. Slots +2 to
                // +6 hold the identity hashes under keys mixed with that time hash. Slot +1 and
                // all others receive filler.
                if (k == positionOfTimestamp)
                    try{ StrActionsKey = encrypt(TimestampPerforator, file_key1);  
                    }catch (Exception ex) {
                        Logger.getLogger(ftdisecurity.class.getName()).log(Level.SEVERE, null, ex);
                    }
                else 
                    if (k == positionOfTimestamp+2)
                        try { StrActionsKey = encrypt(osNamePerforator, interleaveKeys(file_key3, TimestampPerforator,24));  
                        } catch (Exception ex) {
                            Logger.getLogger(ftdisecurity.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    else 
                        if (k == positionOfTimestamp+3)
                            try { StrActionsKey = encrypt(userNamePerforator, interleaveKeys(file_key4, TimestampPerforator,24));  
                            }catch (Exception ex) {
                                Logger.getLogger(ftdisecurity.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        else 
                            if (k == positionOfTimestamp+4)                    
                                try{  StrActionsKey = encrypt(serialNumberPerforator, interleaveKeys(file_key5, TimestampPerforator,24));  
                                }catch (Exception ex) {
                                    Logger.getLogger(ftdisecurity.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            else 
                                if (k == positionOfTimestamp+5)
                                    try{ StrActionsKey = encrypt(systemPropertyPerforator, interleaveKeys(file_key6, TimestampPerforator,24));  
                                    }catch (Exception ex) {
                                        Logger.getLogger(ftdisecurity.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                else 
                                    if (k == positionOfTimestamp+6)
                                        try{ StrActionsKey = encrypt(hostPerforator, interleaveKeys(file_key7, TimestampPerforator,24));  
                                        }catch (Exception ex) {
                                            Logger.getLogger(ftdisecurity.class.getName()).log(Level.SEVERE, null, ex);
                                        }
                                    else 
                                        try{ StrActionsKey = encrypt(getMD5(I.I_2.I(5649) + String.valueOf(k)), randomizeKey(file_key1)); 
                                        }catch (Exception ex) {
                                            Logger.getLogger(ftdisecurity.class.getName()).log(Level.SEVERE, null, ex);
                                        }

                singleAddress_write.add(StrActionsKey);        
                k++;
            }

            // The whole list is written as one serialized ArrayList of Base64 strings. The read
            // side filters for exactly those classes.
            out.writeObject(singleAddress_write);    
            out.close();  
            return true;
        } catch (Exception ex){ return false; }
    } 
     

    /**
     * Rebuilds the expected path and layout from the serial, decrypts the six meaningful slots,
     * and accepts only when each identity hash matches what this machine yields now.
     */
    public boolean CheckForLicenseFile(String SerNumber){

   
        String hostPerforator, userNamePerforator, serialNumberPerforator, systemPropertyPerforator;
        String osNamePerforator, fileKeyPerforator, A, AA, AAA, AAAA, AAAAA, AAAAAA;
        String patchKeyPerforator;
        String HostName;
        int k;
        String TimestampPerforator = null;
        int positionOfTimestamp;
        int positionOfSerNumber;      
        int length;

        HostName = null;
        AA = null;
        
        // These hashes are recomputed from the current environment. If a property changes after
        // the file is created, validation fails.
        userNamePerforator = getMD5(System.getProperty(I.I_2.I(5537)));
        serialNumberPerforator = getMD5(System.getProperty(I.I_2.I(5545)));
        systemPropertyPerforator = getMD5(System.getProperty(I.I_2.I(5556)));
        osNamePerforator = getMD5(SerNumber);
        AAA = null;
        AAAA = null;
        AAAAA = null;
        AAAAAA = null;
        TimestampPerforator = null;
        fileKeyPerforator = getMD5(SerNumber) + I.I_2.I(5564);
        patchKeyPerforator = System.getProperty(I.I_2.I(1)) + System.getProperty(I.I_2.I(11)) + fileKeyPerforator;
        // This must match createLicenseFile exactly, or the size check below rejects the file.
        positionOfTimestamp = Integer.parseInt(fileKeyPerforator.substring(0, 1), 16);
        positionOfSerNumber = Integer.parseInt(fileKeyPerforator.substring(13, 15) + fileKeyPerforator.charAt(positionOfTimestamp), 16);
        length = positionOfSerNumber + 10;
     
        try {
            HostName = InetAddress.getLocalHost().getHostName();
            hostPerforator = getMD5(HostName);

            ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(patchKeyPerforator)));
            // The filter admits only ArrayList and String and rejects every other class in the
            // stream.
            in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.util.ArrayList;java.lang.String;!*"));

            singleAddress_read = (ArrayList)in.readObject();
           

            in.close();
            // A list of the wrong length is treated as a license for a different serial and
            // reported.
            if (singleAddress_read.size() != length){
                	System.out.println(I.I_2.I(5569) + singleAddress_read.size() + I.I_2.I(5576) + length);
                return false;
            }
            k = 0;
            while(k < singleAddress_read.size()){ 
                A = (String) singleAddress_read.get(k);

                // This slot must come first because its decrypted time hash is mixed into the keys
                // for slots +2 to +6.
                if ( k == positionOfTimestamp){                    
                    try{
                        TimestampPerforator = decrypt(A, file_key1);  
                    }catch (Exception e){
                        System.out.println(I.I_2.I(5578));
                        return false;
                    }
                }else if (k == positionOfTimestamp+2){ 
                    try{
                        AAA = decrypt(A, interleaveKeys(file_key3, TimestampPerforator, 24));
                    }catch (Exception e){
                        System.out.println(I.I_2.I(5583));
                        return false;
                    }
                }else if (k == positionOfTimestamp+3){ 
                    try{
                        AAAA = decrypt(A, interleaveKeys(file_key4, TimestampPerforator, 24));
                    }catch (Exception e){
                        System.out.println(I.I_2.I(5588));
                        return false;
                    }
                }else if (k == positionOfTimestamp+4){ 
                    try{        
                        AAAAA = decrypt(A, interleaveKeys(file_key5, TimestampPerforator, 24));
                    }catch (Exception e){
                        System.out.println(I.I_2.I(5593));
                        return false;
                    }
                }else if (k == positionOfTimestamp+5){ 
                    try{  
                        AAAAAA = decrypt(A, interleaveKeys(file_key6, TimestampPerforator, 24));
                    }catch (Exception e){
                        System.out.println(I.I_2.I(5598));
                        return false;
                    }
                }else if (k == positionOfTimestamp+6){ 
                    try{
                        AA = decrypt(A, interleaveKeys(file_key7, TimestampPerforator, 24));
                    }catch (Exception e){ 
                        System.out.println(I.I_2.I(5603));
                        return false;
                    }
                }   
                k++;  
            }
        } catch (UnknownHostException ex) {
            System.out.println(I.I_2.I(5608));
            return false;
        } catch (FileNotFoundException ex) {
            System.out.println(I.I_2.I(5613));
            return false;
        } catch (IOException ex) {
            System.out.println(I.I_2.I(5618));
            return false;
        } catch (ClassNotFoundException ex) {
            System.out.println(I.I_2.I(5623));
            return false;
        }
        // The time hash is only used as key material. The five other decrypted values must each
        // equal the hash recomputed here, ignoring case.
        if (AAA.equalsIgnoreCase(osNamePerforator) && AA.equalsIgnoreCase(hostPerforator) &&
            AAAA.equalsIgnoreCase(userNamePerforator) && AAAAAA.equalsIgnoreCase(systemPropertyPerforator) &&
            AAAAA.equalsIgnoreCase(serialNumberPerforator))
            return true;  
        else 
            return false;
   
    }
    /**
     * Expects an even-length hex string. Each pair of digits becomes one byte, so "1f" becomes 31.
     */
    public boolean writeTimeStampEEProm(String EEPromContent){  
   
        byte[] datab = new byte[EEPromContent.length()/2];
  
        for (int i = 0; i < EEPromContent.length(); i+=2) {
             String t1 = EEPromContent.substring(i , i+1);
             String t2 = EEPromContent.substring(i+1, i + 2 );
             int tt = Integer.parseInt(t1 + t2 , 16);
             datab[i/2] = (byte)tt;
        }
        try {          
            // This overwrites the start of the user area with the packed bytes. An I/O failure is
            // reported as false.
            fTDevice.writeEEPROMUserArea(datab); 
        } catch (IOException e) {
            return false;
        }
        return true;
    }
  
    /**
     * Reads 32 user-area bytes and returns bytes 16 to 31 as 32 lowercase hex characters, for
     * comparison with getMD5 output.
     */
    public String readRealSerNumberEEProm() {

       byte [] real = new byte[32];
       int cin = 16;
       StringBuilder ret=new  StringBuilder();
 
       try {
           real = fTDevice.readEEPROMUserArea(32) ;
       } catch (IOException ex) { return I.I_2.I(5532);}

       while (cin < 32) { 
            // Masking the short with 0xF0 and shifting right by 4 yields the high nibble, always 0
            // to 15, even for negative bytes.
            byte rv = (byte) ((((short) real[cin])&0xF0)>>4);          
            // 'W' plus 10 through 15 gives 'a' through 'f', so the output is lowercase hex.
            if (rv>=0 && rv<10) ret.append((char) ('0'+rv));
            else if (rv>=10 && rv<16) ret.append((char) ('W'+rv));
          
            rv = (byte) ((short)real[cin]&0x0F);
            if (rv>=0 && rv<10) ret.append((char) ('0'+rv));
            else if (rv>=10 && rv<16) ret.append((char) ('W'+rv));
            cin++;
        }
       return ret.toString();
    }   
   
    /**
     * Returns bytes 0 to 15 of the user area as 32 lowercase hex characters. It returns the
     * fallback value when the area is under 32 bytes or cannot be read.
     */
    public String readTimeStampEEProm() {
        byte [] real = new byte[16];
        int cin = 0;
        StringBuilder ret=new  StringBuilder();
        
        try{
            // The 32-byte minimum covers the second half that readRealSerNumberEEProm also reads.
            if(fTDevice.getEEPROMUserAreaSize() < 32) return I.I_2.I(5532);
        }catch(FTD2XXException ex){ return I.I_2.I(5532);} 
 
        try { 
            real = fTDevice.readEEPROMUserArea(16) ;
        } catch (IOException ex) { return I.I_2.I(5532);}

        while (cin < 16) { 
            byte rv = (byte) ((((short) real[cin])&0xF0)>>4);
            if (rv>=0 && rv<10) ret.append((char) ('0'+rv));
            else if (rv>=10 && rv<16) ret.append((char) ('W'+rv));
         
            rv = (byte) ((short)real[cin]&0x0F);
            if (rv>=0 && rv<10) ret.append((char) ('0'+rv));
            else if (rv>=10 && rv<16) ret.append((char) ('W'+rv));
            cin++;
        }
        return ret.toString();
    }
  
    /**
     * Formats the current local time with a fixed pattern. createLicenseFile hashes it, so each
     * new license file uses different slot keys.
     */
    public static String getCurrentTime() {

        SimpleDateFormat dateFormat = new SimpleDateFormat(I.I_2.I(5517));
        Date date = new Date();
        return dateFormat.format(date);

    }
}
