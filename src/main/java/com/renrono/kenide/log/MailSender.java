/*
 * Sends one HTML mail with a file attachment over SMTP on a new background thread. A MailSender
 * holds the sender address, display name, password, recipient and host. sendHtmlMailWithFile
 * registers MIME handlers in the default Activation command map, builds session properties from
 * the host, composes a two-part message (HTML body, then attachment), logs in as the sender and
 * sends. It reports the outcome through the OnSendLogCallBack. The static getters are how the
 * inner Runnable reads the instance's fields. The call returns at once and the callback runs on
 * the worker thread, so a listener that touches views must switch threads itself.
 */
package com.renrono.kenide.log;

import com.renrono.kenide.callback.OnSendLogCallBack;
import com.sun.mail.util.MailSSLSocketFactory;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.activation.MailcapCommandMap;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class MailSender {
    private String HOST;          //发送邮件的服务器
    private String FROM;                     //发送方邮箱,
    private String FROM_NAME = "示例应用用户反馈";                     //发送方昵称
    private String PASSWORD;                 //发送方邮箱登陆密码 / 163邮箱则是授权码
    private String TO;                       //接收方邮箱
    /**
     * Starts true, and no shown code sets it to false, so SSL is enabled on every send.
     */
    private boolean isSSLAuth = true;

    /**
     * Default values come from the system properties kenide.smtp and kenide.smtp.auth, each with a
     * fallback.
     */
    private MailSender() {
        HOST = System.getProperty("kenide.smtp", "smtp.163.com");                    //发送邮件网易的服务器
        FROM = "feedback@mail.example";                             //发送方邮箱
        FROM_NAME = "示例应用用户反馈";                             //发送方昵称
        PASSWORD = System.getProperty("kenide.smtp.auth", "YOUR_SMTP_AUTH_CODE");                            //发送方邮箱登陆密码 / 163邮箱则是授权码
        TO = "feedback@mail.example";
    }

    /**
     * The host may carry a port as host:port; it is split only when sending.
     */
    public MailSender(String fromEmail, String fromName, String password, String toEmail, String host) {
        this.FROM = fromEmail;
        this.FROM_NAME = fromName;
        this.PASSWORD = password;
        this.TO = toEmail;
        this.HOST = host;
        checkQQMail();
    }

    static String getFrom(MailSender sender) {
        return sender.FROM;
    }

    static String getFromName(MailSender sender) {
        return sender.FROM_NAME;
    }

    static String getHost(MailSender sender) {
        return sender.HOST;
    }

    /**
     * Turns SSL on when the sender address contains this domain; since the flag already starts
     * true, the outcome is the same either way.
     */
    private void checkQQMail() {
        if (FROM.contains("qq.com")) {
            isSSLAuth = true;
        }
    }

    static String getPassword(MailSender sender) {
        return sender.PASSWORD;
    }

    static String getTo(MailSender sender) {
        return sender.TO;
    }

    static boolean isSSLAuth(MailSender sender) {
        return sender.isSSLAuth;
    }

    static void applyMail(MailSender sender) {
        sender.setMail();
    }

    private void setMail() {
        // The cast relies on the Activation framework's default command map being a
        // MailcapCommandMap. Without these handler entries, DataHandler cannot write text,
        // multipart or message content when the message is built.
        MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
        mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
        mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
        mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
        mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
        mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
        // Runs on every send; the map is process-wide, so other mail code in the process sees
        // these entries too.
        CommandMap.setDefaultCommandMap(mc);
    }

    //异步发送邮件
    public void sendHtmlMailWithFile(final String subject,final String body,final File file,OnSendLogCallBack callBack) throws GeneralSecurityException, MessagingException, UnsupportedEncodingException {
        // Each call starts its own thread, so two calls can send at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    applyMail(MailSender.this);
                    final Properties properties = new Properties();
                    properties.put("mail.transport.protocol", "smtp");// 连接协议
                    // host[:port]
                    String host = getHost(MailSender.this);
                    // Splits at the last colon; e.g. "mail.example:465" gives port 465 and host
                    // "mail.example". With no colon, or a colon at index 0, no port is set and
                    // JavaMail uses its default.
                    int colon = host.lastIndexOf(':');
                    if (colon > 0) {
                        properties.put("mail.smtp.port", host.substring(colon + 1));
                        host = host.substring(0, colon);
                    }
                    properties.put("mail.smtp.host", host);// 主机名
                    if (isSSLAuth(MailSender.this)) {
                        // setTrustAllHosts(false) keeps normal certificate checks. The factory
                        // goes into the properties as an object under mail.smtp.ssl.socketFactory,
                        // which JavaMail reads as an object, not a string.
                        MailSSLSocketFactory sf = new MailSSLSocketFactory();
                        sf.setTrustAllHosts(false);
                        properties.put("mail.smtp.ssl.enable", "true");
                        properties.put("mail.smtp.ssl.socketFactory", sf);
                    }
                    Session session = Session.getInstance(properties);
                    session.setDebug(false);
                    MimeMessage message = new MimeMessage(session);    // 创建邮件
                    // An empty display name sends the bare address; otherwise the name is UTF-8
                    // encoded together with the address.
                    if ("".equals(MailSender.getFromName(MailSender.this)))
                        message.setFrom(MailSender.getFrom(MailSender.this));// 设置发件人
                    else
                        message.setFrom(new InternetAddress(MailSender.getFrom(MailSender.this), MailSender.getFromName(MailSender.this), "UTF-8"));
                    // parse accepts a comma-separated list, so TO may name several recipients.
                    InternetAddress[] address = InternetAddress.parse(MailSender.getTo(MailSender.this));
                    message.setRecipients(Message.RecipientType.TO, address);
                    message.setSubject(subject, "UTF-8");
                    Multipart multipart = new MimeMultipart();//创建文本jia
                    MimeBodyPart contentPart = new MimeBodyPart();//设置内容
                    // The body is sent as HTML, so the caller's text is read as markup.
                    contentPart.setContent(body, "text/html;charset=utf-8");
                    multipart.addBodyPart(contentPart);//添加内容到文本加

                    MimeBodyPart attach = new MimeBodyPart();//设置附件
                    FileDataSource fds = new FileDataSource(file);
                    attach.setDataHandler(new DataHandler(fds));
                    // encodeWord keeps non-ASCII file names intact in the header.
                    attach.setFileName(MimeUtility.encodeWord(file.getName()));
                    multipart.addBodyPart(attach);//添加附件到文本加
                    message.setContent(multipart);//将文本加保存到信件
                    // saveChanges updates headers such as Content-Type to match the parts before
                    // sending.
                    message.saveChanges();
                    // 根据 Session 获取邮件传输对象
                    Transport transport = session.getTransport();
                    // 使用 邮箱账号 和 密码 连接邮件服务器，这里认证的邮箱必须与 message 中的发件人邮箱一致，否则报错
                    try {
                        // Logs in with FROM as the username; the finally block closes the
                        // transport even when sending throws.
                        transport.connect(MailSender.getFrom(MailSender.this), MailSender.getPassword(MailSender.this));
                        // 发送邮件
                        transport.sendMessage(message, message.getAllRecipients());
                    } finally {
                        transport.close();
                    }
                    // Reached only after sendMessage returns without throwing.
                    callBack.onSuccess("提交成功！");
                } catch (NoSuchProviderException e) {
                    // Each failure only notifies callBack; an uncaught exception here would end the app.
                    callBack.onError("提交失败！");
                } catch (MessagingException e) {
                    // Every caught failure type gives the same text, so the callback gets no
                    // detail about the cause.
                    callBack.onError("提交失败！");
                } catch (GeneralSecurityException e) {
                    callBack.onError("提交失败！");
                } catch (UnsupportedEncodingException e) {
                    callBack.onError("提交失败！");
                }
            }
        }).start();
    }
}
